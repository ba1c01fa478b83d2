/*
 * Holds the main screen's data calls. Each method obtains a source from SourceFactory.create() on
 * every call and returns that source's Observable unchanged. The class holds no state. Callers
 * subscribe and pick threads themselves.
 */
package com.sellevan.xingcheng.presentation.ui.domain;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.data.bean.index.HouseSourceItem;
import com.sellevan.xingcheng.data.bean.index.UserInfo;
import com.sellevan.xingcheng.data.bean.order.IntegralBean;
import com.sellevan.xingcheng.data.bean.order.TodayListBean;
import com.sellevan.xingcheng.data.bean.order.TodayOrder;
import com.sellevan.xingcheng.data.repository.SourceFactory;

import rx.Observable;

/**
 * 主界面的控制器
 */

public class IndexManager {

    public Observable<BaseResponse<HouseSourceItem>> recommended() {
        return SourceFactory.create().recommended();
    }

    /**
     * The shop id and date strings are forwarded as given. No format check happens at this layer,
     * so a bad date only shows up in the server's response.
     */
    public Observable<BaseResponse<TodayOrder>> findShopStatByAPP(String shopId, String beginDateStr, String endDateStr) {
        return SourceFactory.create().findShopStatByAPP(shopId, beginDateStr, endDateStr);
    }

    //统计中的查询
    public Observable<BaseResponse<TodayListBean>> shopAppAdmin(String shopId, String beginDateStr, String endDateStr, String pageNumber) {
        // The page number here is a String, while integral below takes an int page.
        return SourceFactory.create().shopAppAdmin(shopId, beginDateStr, endDateStr, pageNumber);
    }

    //积分
    public Observable<BaseResponse<IntegralBean>> integral(String shopId, int page, String type, String start, String end) {
        return SourceFactory.create().integral(shopId, page, type, start, end);
    }

    /**
     * 订单状态（绑定设备）
     */
    public Observable<BaseResponse<String>> voice(int enable, String token) {
        return SourceFactory.create().voice(enable, token);
    }

    /**
     * The user id is forwarded unchanged to ISource.info.
     */
    public Observable<BaseResponse<UserInfo>> info(String userid) {
        return SourceFactory.create().info(userid);
    }
}
