/** Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): pull-up load-more callback. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
