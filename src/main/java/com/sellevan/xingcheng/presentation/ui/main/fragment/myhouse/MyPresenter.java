/*
 * Runs the network requests for the store screen and passes their results to a MyUiInterface. Each
 * call is made on the io scheduler, observed on the main thread, and registered with
 * addSubscription. A single PageRecorder is shared by the order-flow list and the points-flow
 * list. Each first-page call resets it, and each load-more call advances it only after a non-empty
 * page arrives, so the two lists should not be paged at the same time. setVoice is the only method
 * that writes back to the saved login info.
 */
package com.sellevan.xingcheng.presentation.ui.main.fragment.myhouse;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.data.bean.LoginInfo;
import com.sellevan.xingcheng.data.bean.order.IntegralBean;
import com.sellevan.xingcheng.data.bean.order.TodayListBean;
import com.sellevan.xingcheng.data.bean.order.TodayOrder;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseObserver;
import com.sellevan.xingcheng.presentation.ui.base.BasePresenter;
import com.sellevan.xingcheng.presentation.ui.base.page.PageRecorder;
import com.sellevan.xingcheng.presentation.ui.domain.IndexManager;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPresenter extends BasePresenter<MyUiInterface> {

    private IndexManager indexManager;
    /**
     * Shared page position for both shopAppAdmin/shopAppAdminmore and integral/integralmore.
     */
    private PageRecorder pageRecorder;


    public MyPresenter(MyUiInterface uiInterface) {
        super(uiInterface);
        indexManager = new IndexManager();
        pageRecorder = new PageRecorder();
    }

    /**
     * 根据查询条件，统计APP的首页数据并返回结果
     * @param beginDateStr
     * @param endDateStr
     */
    public void findShopStatByAPP(String shopId,String beginDateStr,String endDateStr) {
        // Null data is ignored. With no onError override, failures go to BaseObserver's own
        // handling.
        Subscription subscription = indexManager.findShopStatByAPP(shopId,beginDateStr, endDateStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<TodayOrder>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<TodayOrder> data) {
                        if (data.getData() != null){
                            getUiInterface().showTodayData(data.getData());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 查看门店订单流水数据（分页）
     * @param beginDateStr
     * @param endDateStr
     */
    public void shopAppAdmin(String shopId,String beginDateStr,String endDateStr) {
        // Sends the first page number as a String. On success it calls moveToFirstPage even when
        // data is null, so a later shopAppAdminmore starts from the reset position.
        Subscription subscription = indexManager.shopAppAdmin(shopId,beginDateStr, endDateStr, String.valueOf(pageRecorder.getFirstPage()) )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<TodayListBean>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<TodayListBean> data) {
                        pageRecorder.moveToFirstPage();
                        if (data.getData() != null){
                            getUiInterface().ShowTodayList(data.getData());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 查看门店订单流水数据（分页）
     * @param beginDateStr
     * @param endDateStr
     */
    public void shopAppAdminmore(String shopId,String beginDateStr,String endDateStr) {
        // Asks for getNextPage but moves the recorder only when the list is non-null and
        // non-empty. A null, empty or failed reply leaves both the recorder and the UI unchanged.
        Subscription subscription = indexManager.shopAppAdmin(shopId,beginDateStr, endDateStr, String.valueOf(pageRecorder.getNextPage()) )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<TodayListBean>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<TodayListBean> data) {
                        if (data.getData() != null){
                            if (data.getData().getList() != null){
                                if (data.getData().getList().size() > 0){
                                    pageRecorder.moveToNextPage();
                                    getUiInterface().appendTodayList(data.getData());
                                }
                            }
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取积分流水第一页
     */
    public void integral(String shopId,String start,String end) {
        // Unlike shopAppAdmin, the page is passed as a number and "in" is passed as a fixed
        // argument. The recorder is reset only when data is non-null.
        Subscription subscription = indexManager.integral(shopId, pageRecorder.getFirstPage(),"in", start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<IntegralBean>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<IntegralBean> data) {
                        if (data.getData() != null) {
                            pageRecorder.moveToFirstPage();
                            getUiInterface().ShowTodayIntegral(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable data) {
                        super.onError(data);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 加载积分流水下一页
     */
    public void integralmore(String shopId,String start,String end) {
        // Same rule as shopAppAdminmore, checked on getFlows: only a non-empty flow list moves the
        // recorder and appends.
        Subscription subscription = indexManager.integral(shopId, pageRecorder.getNextPage(),"in", start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<IntegralBean>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<IntegralBean> data) {
                        if (data.getData() != null){
                            if (data.getData().getFlows() != null){
                                if (data.getData().getFlows().size() > 0){
                                    pageRecorder.moveToNextPage();
                                    getUiInterface().appendTodayIntegral(data.getData());
                                }
                            }
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void setVoice(int voice) {
        // The token is read from the saved login info when the call is made. The new voice value
        // is saved only when the reply carries non-null data.
        Subscription subscription = indexManager.voice(voice,LocalDataManager.getInstance().getLoginInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<String>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        if (data.getData() != null){
                            // Login info is read again inside the callback, then changed and
                            // saved, so only the voice field is overwritten in what is stored at
                            // that moment.
                            LoginInfo loginInfo =  LocalDataManager.getInstance().getLoginInfo();
                            loginInfo.setVoice(voice);
                            LocalDataManager.getInstance().saveLoginInfo(loginInfo);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
