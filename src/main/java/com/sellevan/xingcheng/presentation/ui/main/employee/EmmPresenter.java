/*
 * Presenter that runs three shop-service requests for an EmmUiInterface screen: a withdrawal
 * application, a staff lookup, and the shop list for the logged-in user. Each method builds an
 * observable from ShopManager, subscribes on the io scheduler and observes on the Android main
 * thread, so the view callback runs on the main thread. A BaseObserver wraps each request, and the
 * view is called only when the response carries non-null data. Each Subscription is handed to
 * addSubscription, and the activities call unsubscribeTasks on this presenter in onDestroy.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.data.bean.index.ShopGetBean;
import com.sellevan.xingcheng.data.bean.index.ShopListBean;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseObserver;
import com.sellevan.xingcheng.presentation.ui.base.BasePresenter;
import com.sellevan.xingcheng.presentation.ui.domain.ShopManager;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmmPresenter extends BasePresenter<EmmUiInterface> {
    /**
     * Created once in the constructor and shared by all three requests.
     */
    private ShopManager shopManager;

    public EmmPresenter(EmmUiInterface uiInterface) {
        super(uiInterface);
        shopManager = new ShopManager();
    }

    /**
     * 提现申请
     */
    public void presentApplication(String staff_id, String amount) {
        // The amount is passed on as the caller's string with no parsing here; a response with
        // data is routed to showRes.
        Subscription subscription = shopManager.presentApplication(staff_id, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<WithDrawalBean>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<WithDrawalBean> response) {
                        // A response whose data is null is dropped, so the view gets no callback
                        // at all in that case.
                        if (response.getData() != null) {
                            getUiInterface().showRes(response.getData());
                        }
                    }
                });
        // Registered with the base presenter so that unsubscribeTasks, called from the activities'
        // onDestroy, covers this request too.
        addSubscription(subscription);
    }

    /**
     * @param staff_id 员工查询接口
     */
    public void staffId(String staff_id) {
        Subscription subscription = shopManager.staffId(staff_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<ShopGetBean>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<ShopGetBean> response) {
                        if (response.getData() != null) {
                            getUiInterface().showStaffId(response.getData());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取商店列表
     */
    public void shopList() {
        // The user id is read from stored login info when the call is made; if getLoginInfo
        // returns null, this line throws before any request starts.
        Subscription subscription = shopManager.shopList(LocalDataManager.getInstance().getLoginInfo().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<ShopListBean>>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ShopListBean>> response) {
                        if (response.getData() != null) {
                            getUiInterface().showShopList(response.getData());
                        }
                    }
                });
        addSubscription(subscription);
    }
}
