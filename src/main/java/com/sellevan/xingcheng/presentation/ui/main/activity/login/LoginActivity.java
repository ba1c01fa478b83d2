/*
 * Logs a user in through WeChat using ShareSDK and hands the result to LoginPresenter. init clears
 * any stored WeChat account and wires the login button to start authorization plus a user-info
 * request on a fresh Wechat platform. ShareSDK then calls onComplete, onError or onCancel, which
 * post message codes through UIHandler so that handleMessage shows the matching toast. onComplete
 * also passes the platform and response map to the presenter, which later calls startMainActivity
 * or error through LoginUiInterface. The presenter's subscriptions are dropped in onDestroy.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.MyShopActivity;
import com.sellevan.xingcheng.presentation.ui.main.webview.SimpleWebViewActivity;
import com.sellevan.xingcheng.util.CheckUtils;
import com.sellevan.xingcheng.util.L;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements LoginUiInterface, Handler.Callback, PlatformActionListener {


    private LoginPresenter presenter;

    /**
     * Codes carried in Message.what from the ShareSDK callbacks to handleMessage.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {

    }

    @Override
    protected void init() {
        presenter = new LoginPresenter(this);
        requestImmersiveLayoutIfSupported();
        // Removing the stored account means the next tap goes through WeChat authorization again
        // instead of reusing a cached one.
        new Wechat().removeAccount(true);


        $(R.id.btn_login).setOnClickListener(v -> authorize(new Wechat()));

        $(R.id.tv_more).setOnClickListener(v -> startActivity(SimpleWebViewActivity.createIntent(this, "https://app.example/#/protocol")));

    }

    private void authorize(Platform plat) {
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        // 获取用户资料
        plat.showUser(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter's pending requests so their callbacks no longer reach this
        // destroyed activity.
        presenter.unsubscribeTasks();
    }

    @Override
    public void startMainActivity() {
        dismissLoadingDialog();
        startActivity(MyShopActivity.createIntent(this));
    }

    @Override
    public void error() {
        dismissLoadingDialog();
        toastShort("账号不存在");
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_USERID_FOUND:
                dismissLoadingDialog();
                L.e(LOG_TAG, "This branch should never be executed!");
                toastShort("本地授权获取成功");
                return false;
            case MSG_AUTH_CANCEL:
                dismissLoadingDialog();
                toastShort("您取消了登录");
                return false;
            // A missing or unsupported WeChat client is recognised by the simple class name of the
            // Throwable placed in msg.obj by onError; any other error falls back to
            // CheckUtils.isWeixinAvilible to choose between the auth-failure toast and the
            // not-installed toast.
            case MSG_AUTH_ERROR: {
                dismissLoadingDialog();
                String className = msg.obj.getClass().getSimpleName();
                if ("WechatClientNotExistException".equals(className)
                        || "WechatTimelineNotSupportedException".equals(className)
                        || "WechatFavoriteNotSupportedException".equals(className)) {
                    toastShort("没有安装微信app");
                } else {
                    if (CheckUtils.isWeixinAvilible(this)) {
                        toastShort("授权失败！");
                    } else {
                        toastShort("没有安装微信app");
                    }
                }
            }
            return false;
            // The loading dialog is left as is here, because the presenter's third-party login
            // request starts right after this code is posted.
            case MSG_AUTH_COMPLETE:
                toastShort("授权成功");
                return false;
            default:
                dismissLoadingDialog();
                return false;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The toast is routed through UIHandler, while the login request itself is started
        // directly from this callback.
        UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
        L.e(LOG_TAG, platform + "微信登陆");
        presenter.thirdLogin(platform, res);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // Only failures of the user-info action that showUser triggers are reported, and the
        // Throwable rides along in msg.obj for the class-name check.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_ERROR;
            msg.obj = t;
            UIHandler.sendMessage(msg, this);
            L.e(LOG_TAG, "Error authorizing...", t);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // As in onError, cancels of any action other than the user-info request are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }
}
