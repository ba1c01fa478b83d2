/** Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a load-more footer is a view. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();
}
