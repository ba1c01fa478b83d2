/*
 * Navigation callbacks the splash presenter calls on its screen once auto-login succeeds or fails.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.splash;

import com.sellevan.xingcheng.presentation.ui.base.BaseUiInterface;

public interface SplashUiInterface extends BaseUiInterface {

    /**
     * 启动登录选择界面
     */
    void startLoginSelectActivity();

    /**
     * 启动主界面
     */
    void startMainActivity();

}
