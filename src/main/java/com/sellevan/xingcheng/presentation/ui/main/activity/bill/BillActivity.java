/*
 * Screen that only inflates the activity_bill layout, since its view lookup and init hooks from
 * BaseActivity are left empty.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.bill;

import android.os.Bundle;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;

public class BillActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {

    }

    @Override
    protected void init() {
    }
}
