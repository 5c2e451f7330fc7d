// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (listener.OnRefreshListener, obfuscated c.d; not served):
// b(j) = onRefresh(RefreshLayout).
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    void b(j refreshLayout);
}
