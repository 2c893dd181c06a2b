/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.listener): told when a refresh starts; written from the app's calls; not the library's code. */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
