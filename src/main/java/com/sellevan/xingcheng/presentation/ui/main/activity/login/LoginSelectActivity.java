/*
 * Entry screen that chooses a login route: tv_m opens MerchantsActivity for phone-and-password
 * login, and tv_wk opens LoginActivity for WeChat login. Swipe-back is disabled, and the immersive
 * layout is requested in findViews rather than in init.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;

public class LoginSelectActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginSelectActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        requestImmersiveLayoutIfSupported();
    }

    @Override
    protected void init() {
        setSwipeBackEnable(false);

        $(R.id.tv_m).setOnClickListener(v -> startActivity(MerchantsActivity.createIntent(this)));
        $(R.id.tv_wk).setOnClickListener(v -> startActivity(LoginActivity.createIntent(this)));

    }
}
