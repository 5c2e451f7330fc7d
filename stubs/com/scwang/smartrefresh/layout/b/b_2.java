// Stand-in for SmartRefreshLayout 1.x's RefreshState (com.scwang.smartrefresh.layout.constant.RefreshState, obfuscated
// b.b_2); the library is not served. Only the states the stand-in layout passes through.
package com.scwang.smartrefresh.layout.b;

public enum b_2 {
    None, PullDownToRefresh, PullUpToLoad, Refreshing, Loading
}
