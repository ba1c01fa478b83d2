/*
 * Callbacks EmmPresenter uses to hand non-null results to a screen: the staff record, the
 * withdrawal result and the shop list.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee;

import com.sellevan.xingcheng.data.bean.index.ShopGetBean;
import com.sellevan.xingcheng.data.bean.index.ShopListBean;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.presentation.ui.base.BaseUiInterface;

import java.util.List;

public interface EmmUiInterface extends BaseUiInterface {
    void showStaffId(ShopGetBean data);

    void showRes(WithDrawalBean data);

    void showShopList(List<ShopListBean> listBeanList);
}
