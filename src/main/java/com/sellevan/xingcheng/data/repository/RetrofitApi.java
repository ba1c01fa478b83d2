/*
 * Describes the shop backend's HTTP endpoints for Retrofit, which generates an implementation that
 * builds each request from a method's annotations and parameters. Paths are relative and resolve
 * against the Retrofit base URL; @Path values fill the braces, @Query values join the query
 * string, and @Field values go into a form-encoded body, which is why each method using @Field
 * also carries @FormUrlEncoded. The Observable return type needs an RxJava call adapter registered
 * on the Retrofit instance that creates this interface.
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

interface RetrofitApi {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/shop/admin/app/login")
    Observable<BaseResponse<LoginShop>> login(@Field("account") String mobile,
                                              @Field("password") String password);

    /**
     * 微信，QQ，微博 登录
     */
    @FormUrlEncoded
    @POST("employee/loginByUnionid")
    @Headers({"url_name:emp"})
    Observable<BaseResponse<LoginShop>> thirdLogin(@Field("unionid") String unionid);

    /**
     * 获取商户信息
     */
    @GET("api/shop/info/{id}")
    Observable<BaseResponse<UserInfo>> info(@Path("id") String id);

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("employee/{staffId}/presentApplication/")
    @Headers({"url_name:emp"})
    Observable<BaseResponse<WithDrawalBean>> presentApplication(@Path("staffId") String staffId,
                                                                @Field("amount") String amount);

    /**
     * 自动登录
     */
    @POST("terminal/register")
    Observable<BaseResponse<LoginInfo>> autoLogin(@Query("token") String token);

    /**
     * 按手机号获取商铺列表
     */
    @GET("app/employee/shopList")
    @Headers({"url_name:emp"})
    Observable<BaseResponse<List<ShopListBean>>> shopList(@Query("mobile") String mobile);

    /**
     * 获取提现记录
     */
    @GET("employee/{staffId}/withdrawal/")
    @Headers({"url_name:emp"})
    Observable<BaseResponse<List<WithDrawalBean>>> withdrawal(@Path("staffId") String staffId,
                                                              @Query("pageNumber") int pageNumber);

    /**
     * 获取佣金记录
     */
    @GET("employee/{staffId}/bonus/")
    @Headers({"url_name:emp"})
    Observable<BaseResponse<List<BonusListBean>>> bonus(@Path("staffId") String staffId,
                                                        @Query("pageNumber") int pageNumber);

    /**
     * 开启语音播报
     */
    @FormUrlEncoded
    @POST("api/shop/voice")
    Observable<BaseResponse<String>> voice(@Field("state") int enable,
                                           @Header("token") String token);

    /**
     * 获取总订单数，总收款统计
     */
    @GET("report/findShopStatByAPP")
    @Headers({"url_name:shop"})
    Observable<BaseResponse<TodayOrder>> findShopStatByAPP(@Query("shopId") String shopId,
                                                           @Query("beginDateStr") String beginDateStr,
                                                           @Query("endDateStr") String endDateStr);

    /**
     * 分页获取订单列表
     */
    @GET("report/shopAppAdmin")
    @Headers({"url_name:shop"})
    Observable<BaseResponse<TodayListBean>> shopAppAdmin(@Query("shopId") String shopId,
                                                         @Query("beginDateStr") String beginDateStr,
                                                         @Query("endDateStr") String endDateStr,
                                                         @Query("pageNumber") String pageNumber);

    /**
     * 获取积分流水
     */
    @GET("integral/shop/flow/{shop_id}/{page}")
    @Headers({"url_name:inte"})
    Observable<BaseResponse<IntegralBean>> integral(@Path("shop_id") String shopId,
                                                    @Path("page") int page,
                                                    @Query("type") String types,
                                                    @Query("start") String start,
                                                    @Query("end") String end);

    /**
     * 获取员工详细信息
     */
    @GET("employee/{staffId}/")
    @Headers({"url_name:emp"})
    Observable<BaseResponse<ShopGetBean>> staffId(@Path("staffId") String staffId);

    /**
     * 获取热门房源
     */
    @GET("home/hot-offers")
    @Headers({"url_name:mer"})
    Observable<BaseResponse<HouseSourceItem>> recommended();

}
