/*
 * Declares the data-source contract the app calls for shop, staff, order, integral and house data,
 * with one method per remote operation. Each method returns an RxJava 1 Observable of a
 * BaseResponse wrapper, so results and errors reach the caller through a subscription rather than
 * a return value. The names and parameter types match RetrofitApi method for method, letting an
 * implementation forward each call there.
 */
package com.sellevan.xingcheng.data.repository;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.data.bean.LoginInfo;
import com.sellevan.xingcheng.data.bean.index.BonusListBean;
import com.sellevan.xingcheng.data.bean.index.HouseSourceItem;
import com.sellevan.xingcheng.data.bean.index.ShopGetBean;
import com.sellevan.xingcheng.data.bean.index.ShopListBean;
import com.sellevan.xingcheng.data.bean.index.UserInfo;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.data.bean.login.LoginShop;
import com.sellevan.xingcheng.data.bean.order.IntegralBean;
import com.sellevan.xingcheng.data.bean.order.TodayListBean;
import com.sellevan.xingcheng.data.bean.order.TodayOrder;

import java.util.List;

import rx.Observable;

/**
 * Page numbers are not typed alike: withdrawal, bonus and integral take an int while shopAppAdmin
 * takes a String, so callers convert per method. Dates for the report calls travel as strings
 * whose format this interface does not fix, voice takes its switch as an int beside the token,
 * staffId takes an id and yields a ShopGetBean, and recommended is the only call with no
 * parameters.
 */
public interface ISource {

    /**
     * 商户登录
     *
     * @param password 密码
     */
    Observable<BaseResponse<LoginShop>> login(
                                              String account,
                                              String password);

    /**
     * 微信，QQ，微博登录
     */
    Observable<BaseResponse<LoginShop>> thirdLogin(
                                                   String unionid);

    /**
     * 获取商户信息
     */
    Observable<BaseResponse<UserInfo>> info(
                                            String id);

    /**
     * 申请提现
     */
    Observable<BaseResponse<WithDrawalBean>> presentApplication(String staffId, String amount);

    /**
     * 自动登陆
     */
    Observable<BaseResponse<LoginInfo>> autoLogin(
                                                  String token);

    /**
     * 按手机号获取商铺列表
     */
    Observable<BaseResponse<List<ShopListBean>>> shopList(String mobile);

    /**
     * 获取提现记录
     */
    Observable<BaseResponse<List<WithDrawalBean>>> withdrawal(String staffId,
                                                              int pageNumber);

    /**
     * 获取佣金记录
     */
    Observable<BaseResponse<List<BonusListBean>>> bonus(String staffId,
                                                        int pageNumber);

    /**
     * 开启语音播报
     */
    Observable<BaseResponse<String>> voice(int enable,
                                           String token);

    /**
     * 获取总订单数，总收款统计
     */
    Observable<BaseResponse<TodayOrder>> findShopStatByAPP(String shopId,
                                                           String beginDateStr,
                                                           String endDateStr);

    /**
     * 分页获取订单列表
     */
    Observable<BaseResponse<TodayListBean>> shopAppAdmin(String shopId,
                                                         String beginDateStr,
                                                         String endDateStr,
                                                         String pageNumber);

    /**
     * 获取积分流水
     */
    Observable<BaseResponse<IntegralBean>> integral(String shopId,
                                                    int pageNumber,
                                                    String types,
                                                    String start,
                                                    String end);

    /**
     * 获取员工详细信息
     */
    Observable<BaseResponse<ShopGetBean>> staffId(String id);

    /**
     * 获取热门房源
     */
    Observable<BaseResponse<HouseSourceItem>> recommended();
}
