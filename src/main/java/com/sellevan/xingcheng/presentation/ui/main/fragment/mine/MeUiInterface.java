/*
 * View callback through which MePresenter hands the fetched user info to the profile screen.
 */
package com.sellevan.xingcheng.presentation.ui.main.fragment.mine;

import com.sellevan.xingcheng.data.bean.index.UserInfo;
import com.sellevan.xingcheng.presentation.ui.base.BaseUiInterface;

public interface MeUiInterface extends BaseUiInterface {

    void showMeData(UserInfo data);
}
