/*
 * Callbacks that LoginPresenter uses to report login success or failure to a screen.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.login;

import com.sellevan.xingcheng.presentation.ui.base.BaseUiInterface;

public interface LoginUiInterface extends BaseUiInterface {

    void startMainActivity();

    void error();
}
