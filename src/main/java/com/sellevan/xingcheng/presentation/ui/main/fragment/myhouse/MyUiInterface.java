/*
 * Callbacks that MyPresenter calls on the main thread: one for the summary, and a show/append pair
 * for both the order list and the points list. Show receives the first page; append receives only
 * a later page that holds at least one entry.
 */
package com.sellevan.xingcheng.presentation.ui.main.fragment.myhouse;

import com.sellevan.xingcheng.data.bean.order.IntegralBean;
import com.sellevan.xingcheng.data.bean.order.TodayListBean;
import com.sellevan.xingcheng.data.bean.order.TodayOrder;
import com.sellevan.xingcheng.presentation.ui.base.BaseUiInterface;

public interface MyUiInterface extends BaseUiInterface {

    /**
     * 显示今日数据
     * @param todayOrder
     */
    void showTodayData(TodayOrder todayOrder);
    /**
     * 显示今日订单列表
     */
     void ShowTodayList(TodayListBean todayListBean);

    /**
     * 显示追加的今日订单列表
     */
     void appendTodayList(TodayListBean todayListBean);
    /**
     * 显示今日积分列表
     */
     void ShowTodayIntegral(IntegralBean integralBean);

    /**
     * 显示追加的今日积分列表
     */
     void appendTodayIntegral(IntegralBean integralBean);

}
