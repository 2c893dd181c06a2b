/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api): the refresh layout as its listeners see it; written from the app's calls; not the library's code. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setNoMoreData(boolean noMoreData);
}
