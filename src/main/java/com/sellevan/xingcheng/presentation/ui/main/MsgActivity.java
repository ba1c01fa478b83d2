/*
 * A message screen that only inflates activity_merchants through getLayoutId; its view lookup and
 * init hooks are empty. createIntent builds the explicit launch intent.
 */
package com.sellevan.xingcheng.presentation.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;

/**
 * 消息
 */


public class MsgActivity extends BaseActivity {


    public static Intent createIntent(Context context){
        return new Intent(context, MsgActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchants;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {

    }

    @Override
    protected void init() {

    }

}
