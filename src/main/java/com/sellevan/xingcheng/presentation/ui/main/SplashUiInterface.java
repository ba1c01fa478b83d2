/*
 * The splash view adds two navigation calls to BaseUiInterface's loading and error methods.
 */
package com.sellevan.xingcheng.presentation.ui.main;

import com.sellevan.xingcheng.presentation.ui.base.BaseUiInterface;

/**
 * 初始化界面
 */

public interface SplashUiInterface extends BaseUiInterface {

    void startMainActivity();

    void startLoginSelectActivity();
}
