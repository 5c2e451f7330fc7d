// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (listener.OnLoadMoreListener, obfuscated c.b_2; not
// served): a(j) = onLoadMore(RefreshLayout).
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {
    void a(j refreshLayout);
}
