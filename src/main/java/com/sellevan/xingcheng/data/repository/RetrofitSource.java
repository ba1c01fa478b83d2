/*
 * Creates the Retrofit-backed ISource, where every public method passes its arguments straight to
 * the generated RetrofitApi and returns that call's Observable. The constructor builds one OkHttp
 * client whose application interceptor reads a "url_name" request header, strips it, and swaps the
 * scheme, host and port for a fixed server picked by that header's value. The path and query stay
 * the same. When the "api.host" system property is set, the header is still stripped but the URL
 * is left alone, so every request goes to that base URL.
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
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Retrofit数据源
 */

public class RetrofitSource implements ISource {


    /**
     * Generated implementation of RetrofitApi, assigned once at the end of the constructor; all
     * ISource methods here delegate to it.
     */
    private RetrofitApi api;
    // 网络连接超时时间
    private static final int CONNECT_TIME_OUT = 60;
    // 网络写超时时间
    private static final int WRITE_TIME_OUT = 60;
    // 网络读超时时间
    private static final int READ_TIME_OUT = 60;
    // 服务地址设置（系统属性），如 http://127.0.0.1:8080/
    private static final String API_HOST = "api.host";

    /**
     * Each instance builds its own OkHttpClient and Retrofit, so the interceptors and timeouts
     * below apply only to calls made through this instance's api.
     */
    public RetrofitSource() {

        // 创建拦截器
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder()
                .addInterceptor(chain -> {
                    // 应用拦截器
                    Request request = chain.request();
                    HttpUrl oldHttpUrl = request.url();
                    Request.Builder builder = request.newBuilder();
                    // 获取头信息的“url_name”字段
                    List<String> headerValues = request.headers("url_name");

                    // OkHttp's headers(name) gives an empty list when the header is absent, so
                    // requests without "url_name" take the else branch and are sent unchanged.
                    if (headerValues != null && headerValues.size() > 0) {
                        // 如果有这个头
                        // 就会去掉它
                        builder.removeHeader("url_name");

                        // 对比之后重建url
                        String headerValue = headerValues.get(0);
                        HttpUrl newBaseUrl;

                        // Only the first "url_name" value is looked at; each known value ("shop",
                        // "mer", "inte", "emp") maps to its own hard-coded base URL.
                        if ("shop".equals(headerValue)) {
                            newBaseUrl = HttpUrl.parse("https://order.shop-service.example/");
                        } else if ("mer".equals(headerValue)) {
                            newBaseUrl = HttpUrl.parse("https://user.shop-service.example/");
                        } else if ("inte".equals(headerValue)) {
                            newBaseUrl = HttpUrl.parse("https://points.shop-service.example/");
                        } else if ("emp".equals(headerValue)) {
                            // Only the scheme, host and port of this URL are used below, so the
                            // missing trailing slash has no effect on the rebuilt path.
                            newBaseUrl = HttpUrl.parse("https://employee.shop-service.example");
                        } else {
                            // An unrecognised value keeps the request's own scheme, host and port,
                            // but the "url_name" header has still been removed from the builder.
                            newBaseUrl = oldHttpUrl;
                        }
                        // 设置了服务地址时，所有请求都发往该地址
                        if (System.getProperty(API_HOST) != null) {
                            // The property is read on every request, so setting it at runtime
                            // affects later calls even though the base URL was fixed at
                            // construction.
                            newBaseUrl = oldHttpUrl;
                        }

                        // 重建这个request，通过builder.url(newFullUrl).build()；
                        // 然后返回一个response至此结束修改

                        HttpUrl newFullUrl = oldHttpUrl
                                .newBuilder()
                                // 更换网络协议
                                .scheme(newBaseUrl.scheme())
                                // 更换主机名
                                .host(newBaseUrl.host())
                                // 更换端口
                                .port(newBaseUrl.port())

                                .build();

                        // For example, a request to the base URL plus "a/b?x=1" carrying
                        // "url_name: shop" keeps "a/b?x=1" and takes https, the shop host and port
                        // 443 from the parsed base; the builder already lacks the header.
                        return chain.proceed(builder.url(newFullUrl).build());
                    } else {
                        // 否则，走原来的request
                        return chain.proceed(request);
                    }
                });
        // The network interceptor passes each request on with a copy of its own URL rebuilt by the
        // builder; the same chain sets 60-second connect, write and read timeouts and enables
        // OkHttp's retry after connection failures.
        clientBuilder.addNetworkInterceptor(chain -> {
            // 网络拦截器
            Request request = chain.request();
            // 拿到请求地址
            HttpUrl.Builder builder = request.url().newBuilder();

            // 重建request
            request = request.newBuilder().url(builder.build()).build();
            // 然后至此结束对于request的修改操作
            return chain.proceed(request);
        })  // 添加网络拦截器
                // 连接超时时间
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                // 设置当网络出错时，是否重连
                .retryOnConnectionFailure(true);

        // The first OkHttpClient only served as the source of newBuilder(); the configured client
        // replaces it here. Retrofit requires the base URL, from "api.host" or the default, to end
        // with "/".
        okHttpClient = clientBuilder.build();
        //创建Retrofit
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(API_HOST, "https://user.shop-service.example/"))
                // 设置客户端
                .client(okHttpClient)
                // 请求结果转换为Observable
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // Gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //创建api对象
        api = mRetrofit.create(RetrofitApi.class);
    }

    /**
     * 登录
     *
     * @param token 用户的TOKEN
     */
    @Override
    public Observable<BaseResponse<LoginInfo>> autoLogin(String token) {
        // RxJavaCallAdapterFactory.create() makes synchronous Observables, so the HTTP call runs
        // on whatever thread subscribes; nothing is sent until subscription.
        return api.autoLogin(token);
    }

    /**
     * 推荐中的猜你喜欢
     */
    @Override
    public Observable<BaseResponse<HouseSourceItem>> recommended() {
        return api.recommended();
    }

    /**
     * 统计
     */
    @Override
    public Observable<BaseResponse<TodayOrder>> findShopStatByAPP(String shopId, String beginDateStr, String endDateStr) {
        return api.findShopStatByAPP(shopId, beginDateStr, endDateStr);
    }

    /**
     * 统计中的查询
     */
    @Override
    public Observable<BaseResponse<TodayListBean>> shopAppAdmin(String shopId, String beginDateStr, String endDateStr, String pageNumber) {
        return api.shopAppAdmin(shopId, beginDateStr, endDateStr, pageNumber);
    }

    /**
     * 积分
     */
    @Override
    public Observable<BaseResponse<IntegralBean>> integral(String shopId, int page, String type, String startTime, String endTime) {
        return api.integral(shopId, page, type, startTime, endTime);
    }

    /**
     * 商家登录
     */
    @Override
    public Observable<BaseResponse<LoginShop>> login(String userName, String password) {
        return api.login(userName, password);
    }

    /**
     * 第三方登录
     */
    @Override
    public Observable<BaseResponse<LoginShop>> thirdLogin(String openid) {
        return api.thirdLogin(openid);
    }

    /**
     * 订单状态（绑定设备）
     */
    @Override
    public Observable<BaseResponse<String>> voice(int enable, String token) {
        return api.voice(enable, token);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> info(String userid) {
        return api.info(userid);
    }

    /**
     * 我的店铺
     */
    @Override
    public Observable<BaseResponse<List<ShopListBean>>> shopList(String mobile) {
        return api.shopList(mobile);
    }

    /**
     * 碾压获取店铺ID
     */
    @Override
    public Observable<BaseResponse<ShopGetBean>> staffId(String staffId) {
        return api.staffId(staffId);
    }

    /**
     * 获得员工的奖励列表
     */
    @Override
    public Observable<BaseResponse<List<BonusListBean>>> bonus(String empId, int pageNumber) {
        return api.bonus(empId, pageNumber);
    }

    /**
     * 获得员工提现记录
     */
    @Override
    public Observable<BaseResponse<List<WithDrawalBean>>> withdrawal(String empId, int pageNumber) {
        return api.withdrawal(empId, pageNumber);
    }

    /**
     * The amount travels as the caller's string; no parsing or range check happens in this class.
     */
    @Override
    public Observable<BaseResponse<WithDrawalBean>> presentApplication(String empId, String money) {
        return api.presentApplication(empId, money);
    }

}
