/*
 * Thin wrapper that hands each request to a new source from SourceFactory and returns its
 * Observable unchanged. Account login and unionid login reply with LoginShop, while autoLogin with
 * a token replies with LoginInfo.
 */
package com.sellevan.xingcheng.presentation.ui.domain;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.data.bean.LoginInfo;
import com.sellevan.xingcheng.data.bean.login.LoginShop;
import com.sellevan.xingcheng.data.repository.SourceFactory;

import rx.Observable;

/**
 * 登录的控制器
 */
public class LoginManager {

    public Observable<BaseResponse<LoginShop>> login(String account, String password) {
        return SourceFactory.create().login(account, password);
    }

    public Observable<BaseResponse<LoginShop>> thirdLogin(String unionid) {
        return SourceFactory.create().thirdLogin(unionid);
    }

    public Observable<BaseResponse<LoginInfo>> autoLogin(String token) {
        return SourceFactory.create().autoLogin(token);
    }
}
