/*
 * Runs the two login requests for the login screens and stores the resulting session. login sends
 * phone and password through LoginManager on an io thread and observes the result on the main
 * thread. When data is present, it saves a LoginInfo of type 2 with token, role, name, shop id, id
 * and voice state before telling the UI to open the next screen. thirdLogin reads the unionid from
 * the ShareSDK response map, accepts only Sina Weibo, QQ or WeChat platforms, and sends the
 * unionid; on success it saves a LoginInfo of type 1. Each subscription goes through
 * addSubscription so unsubscribeTasks can cancel it, and failures call error() on the UI.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.login;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.data.bean.LoginInfo;
import com.sellevan.xingcheng.data.bean.ThirdLoginPlatform;
import com.sellevan.xingcheng.data.bean.login.LoginShop;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseObserver;
import com.sellevan.xingcheng.presentation.ui.base.BasePresenter;
import com.sellevan.xingcheng.presentation.ui.domain.LoginManager;
import com.sellevan.xingcheng.presentation.ui.domain.ShopManager;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginUiInterface> {

    private ShopManager shopManager;
    private LoginManager loginManager;


    public LoginPresenter(LoginUiInterface uiInterface) {
        super(uiInterface);
        this.shopManager = new ShopManager();
        this.loginManager = new LoginManager();
    }

    //loginType  1 第三方登录  2 帐号登录
    public void login(String phone, String pwd) {
        // Both the success-with-data path and the error path below dismiss this dialog.
        getUiInterface().showLoadingDialog();
        Subscription subscription = loginManager.login(phone, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<LoginShop>>(getUiInterface()) {

                    @Override
                    public void onSuccess(BaseResponse<LoginShop> t) {
                        //登录到另一个页面
                        if (t.getData() != null) {
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setToken(t.getData().getToken());
                            loginInfo.setRole(t.getData().getRole());
                            loginInfo.setType(2);
                            loginInfo.setNickname(t.getData().getAdmin().getName());
                            loginInfo.setUserId(t.getData().getAdmin().getShop_id());
                            loginInfo.setId(t.getData().getAdmin().getId());
                            loginInfo.setVoice(t.getData().getVoiceState());
                            // The login info is saved before navigating, so it is already stored
                            // by the time the next screen starts.
                            LocalDataManager.getInstance().saveLoginInfo(loginInfo);
                            getUiInterface().startMainActivity();
                            getUiInterface().dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        getUiInterface().error();
                        getUiInterface().dismissLoadingDialog();
                    }
                });

        addSubscription(subscription);
    }

    public void thirdLogin(Platform platform, HashMap<String, Object> res) {
        // String.valueOf turns a missing unionid into the text "null" rather than a null
        // reference, and that text is what gets sent.
        String unionid = String.valueOf(res.get("unionid"));

        Log.i("mrl", "登录" + platform.toString());
        // throws for unsupported platforms
        formatPlatformName(platform);
        // The name returned by formatPlatformName is discarded, and because the check runs first,
        // an unsupported platform throws before any request is subscribed.
        Subscription subscription = loginManager.thirdLogin(unionid)
                .compose(applyAsySchedulers())
                .subscribe(new BaseObserver<BaseResponse<LoginShop>>(getUiInterface()) {

                    @Override
                    public void onSuccess(BaseResponse<LoginShop> t) {
                        //登录到另一个页面
                        if (t.getData() != null) {
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setType(1);
                            loginInfo.setNickname(t.getData().getName());
                            loginInfo.setUserId(t.getData().getMobile());
                            LocalDataManager.getInstance().saveLoginInfo(loginInfo);
                            getUiInterface().startMainActivity();
                        }

                    }

                    @Override
                    protected void onDataFailure(BaseResponse<LoginShop> t) {
                        super.onDataFailure(t);
                    }

                    @Override
                    public void onError(Throwable t) {
                        getUiInterface().error();
                    }
                });

        addSubscription(subscription);
    }

    /**
     * Maps the ShareSDK platform class to a ThirdLoginPlatform constant; for example, a Wechat
     * instance gives PLATFORM_WECHAT. Any other class throws IllegalArgumentException, so the
     * initial value is never returned.
     */
    @ThirdLoginPlatform
    private String formatPlatformName(Platform platform) {
        String platformname = "";
        if (platform instanceof SinaWeibo) {
            platformname = ThirdLoginPlatform.PLATFORM_SINA;
        } else if (platform instanceof QQ) {
            platformname = ThirdLoginPlatform.PLATFORM_QQ;
        } else if (platform instanceof Wechat) {
            platformname = ThirdLoginPlatform.PLATFORM_WECHAT;
        } else {
            throw new IllegalArgumentException(
                    String.format("Unsupported platform %s!", platform));
        }
        return platformname;
    }

}
