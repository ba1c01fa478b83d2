/** Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a refresh header is a view. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();
}
