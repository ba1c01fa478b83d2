/*
 * Holds the shop and employee data calls. Every method asks SourceFactory.create() for a source on
 * each call and forwards its arguments unchanged, returning the unsubscribed Observable. No fields
 * or caching are involved.
 */
package com.sellevan.xingcheng.presentation.ui.domain;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.data.bean.index.BonusListBean;
import com.sellevan.xingcheng.data.bean.index.ShopGetBean;
import com.sellevan.xingcheng.data.bean.index.ShopListBean;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.data.repository.SourceFactory;

import java.util.List;

import rx.Observable;

public class ShopManager {
    /**
     * 获取我的店铺列表
     */
    public Observable<BaseResponse<List<ShopListBean>>> shopList(String mobile) {
        return SourceFactory.create().shopList(mobile);
    }

    /**
     * 碾压获取店铺ID
     */
    public Observable<BaseResponse<ShopGetBean>> staffId(String staffId) {
        return SourceFactory.create().staffId(staffId);
    }

    /**
     * 获得员工的奖励列表
     */
    public Observable<BaseResponse<List<BonusListBean>>> bonus(String empId, int pageNumber) {
        // pageNumber is passed as an int straight through; which number counts as the first page
        // is left to the server.
        return SourceFactory.create().bonus(empId, pageNumber);
    }

    /**
     * 获得员工提现记录
     */
    public Observable<BaseResponse<List<WithDrawalBean>>> withdrawal(String empId, int pageNumber) {
        return SourceFactory.create().withdrawal(empId, pageNumber);
    }

    /**
     * 获得员工提现申请
     */
    public Observable<BaseResponse<WithDrawalBean>> presentApplication(String empId, String money) {
        // The withdrawal amount stays a String from caller to RetrofitApi.
        return SourceFactory.create().presentApplication(empId, money);
    }
}
