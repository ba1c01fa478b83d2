/*
 * Splash logic for the first-run flag kept in PrefsHelper and for optional auto-login with the
 * stored token. autoLogin runs the request on the io scheduler and handles the result on the main
 * thread. If the response has no data, the stored login is cleared and login selection opens. If
 * it has data, that data is saved and the main screen opens. A data failure or an error also leads
 * to login selection. Each request is registered with addSubscription so unsubscribeTasks can drop
 * it.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.splash;

import android.text.TextUtils;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.data.bean.LoginInfo;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.data.bean.sharedpreference.PrefsHelper;
import com.sellevan.xingcheng.presentation.ui.base.BaseObserver;
import com.sellevan.xingcheng.presentation.ui.base.BasePresenter;
import com.sellevan.xingcheng.presentation.ui.domain.LoginManager;
import com.sellevan.xingcheng.presentation.ui.main.activity.login.LoginSelectActivity;
import com.sellevan.xingcheng.util.L;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashUiInterface> {
    private LoginManager loginManager = new LoginManager();


    public SplashPresenter(SplashUiInterface uiInterface) {
        super(uiInterface);
    }

    public void autoLogin() {
        LoginInfo info = LocalDataManager.getInstance().getLoginInfo();
        // Both a stored login and a non-empty token are required. Otherwise only a warning is
        // logged and no navigation happens.
        if (info != null && !TextUtils.isEmpty(info.getToken())) {
            Subscription subscription = loginManager.autoLogin(info.getToken()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse<LoginInfo>>(getUiInterface()) {
                        @Override
                        public void onSuccess(BaseResponse<LoginInfo> response) {
                            // A successful response without data counts as an invalid session, so
                            // the stored login is discarded.
                            if (response.getData() == null) {
                                LocalDataManager.getInstance().clearLoginInfo();
                                getUiInterface().startLoginSelectActivity();
                            } else {
                                LocalDataManager.getInstance().saveLoginInfo(response.getData());
                                getUiInterface().startMainActivity();
                            }
                        }

                        @Override
                        protected void onDataFailure(BaseResponse<LoginInfo> response) {
                            L.w(LOG_TAG, "auto login failure!");
                            getUiInterface().startLoginSelectActivity();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            getUiInterface().startLoginSelectActivity();
                        }
                    });
            addSubscription(subscription);
        } else {
            L.w("SplashPresenter", "Attempt auto login but login token is null! info=%s", info);
        }
    }

    public void performFirstStartNavigation(SplashActivity activity) {

        // The flag is cleared before navigating, so the next launch takes the normal path in
        // SplashActivity.
        PrefsHelper.setIsFirstRun(false);

        activity.startActivity(LoginSelectActivity.createIntent(activity));
        // Finishing the passed activity keeps the splash out of the back stack.
        activity.finish();

    }

    public boolean isFirstRun() {
        return PrefsHelper.getIsFirstRun();
    }
}
