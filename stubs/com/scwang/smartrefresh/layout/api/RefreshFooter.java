// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh.layout.api.RefreshFooter); the library
// is not served. The stand-in layout draws no footer, so nothing is declared.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
