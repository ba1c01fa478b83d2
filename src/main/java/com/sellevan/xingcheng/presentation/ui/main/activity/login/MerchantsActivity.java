/*
 * Phone-and-password login screen. The button checks that both trimmed fields are non-empty and
 * shows a toast if either is empty. Otherwise it passes the trimmed values to
 * LoginPresenter.login, which saves the session and then calls startMainActivity to open
 * MainActivity, or calls error to show a wrong-credentials toast.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.presentation.ui.main.MainActivity;
import com.sellevan.xingcheng.presentation.ui.main.webview.SimpleWebViewActivity;

public class MerchantsActivity extends BaseActivity implements LoginUiInterface {

    private LoginPresenter presenter;
    private AppCompatEditText etPhone;
    private AppCompatEditText etPwd;

    public static Intent createIntent(Context context) {
        return new Intent(context, MerchantsActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchants;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        etPhone = $(R.id.login_phone);
        etPwd = $(R.id.login_password);
    }

    @Override
    protected void init() {
        requestImmersiveLayoutIfSupported();
        presenter = new LoginPresenter(this);

        $(R.id.btn_login).setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty; for example, a phone field
            // holding two spaces shows the empty-phone toast and sends nothing.
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                toastShort("手机号不能为空");
            } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                toastShort("你还没填写密码");
            } else {
                presenter.login(etPhone.getText().toString().trim(), etPwd.getText().toString().trim());
            }

        });

        $(R.id.tv_more).setOnClickListener(v -> startActivity(SimpleWebViewActivity.createIntent(this, "https://app.example/#/protocol")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's login request so its callbacks no longer reach this destroyed
        // screen.
        presenter.unsubscribeTasks();
    }

    @Override
    public void startMainActivity() {
        // Unlike LoginActivity, which opens MyShopActivity, this screen goes to MainActivity after
        // login.
        startActivity(MainActivity.createIntent(this));
    }

    @Override
    public void error() {
        toastShort("账号或密码错误");
    }
}
