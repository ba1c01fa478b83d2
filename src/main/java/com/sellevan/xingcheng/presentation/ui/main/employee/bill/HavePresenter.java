/*
 * Loads a staff member's bonus records and withdrawal records page by page through ShopManager and
 * hands them to a HaveUiInterface. Each request runs on the io scheduler and delivers on the
 * Android main thread. Results reach the view through a BaseObserver, and each Subscription is
 * registered with addSubscription. A single PageRecorder holds the page position for both list
 * kinds; HaveFragment and GetFragment each create their own instance and each uses one pair of
 * methods, so their positions stay separate.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee.bill;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.data.bean.index.BonusListBean;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.presentation.ui.base.BaseObserver;
import com.sellevan.xingcheng.presentation.ui.base.BasePresenter;
import com.sellevan.xingcheng.presentation.ui.base.page.PageRecorder;
import com.sellevan.xingcheng.presentation.ui.domain.ShopManager;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HavePresenter extends BasePresenter<HaveUiInterface> {


    private ShopManager shopManager;
    private PageRecorder pageRecorder;


    public HavePresenter(HaveUiInterface uiInterface) {
        super(uiInterface);
        this.shopManager = new ShopManager();
        this.pageRecorder = new PageRecorder();
    }


    /**
     * 分红明细列表
     */
    public void bonus(String id){
        // A refresh always requests the first page. On success it resets the recorder to that page
        // even when the data is null, so the next load-more continues from the first page.
        Subscription subscription = shopManager.bonus(id,pageRecorder.getFirstPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<BonusListBean>>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<List<BonusListBean>> response) {
                        // The reset comes before the null check, so it happens for every
                        // successful response.
                        pageRecorder.moveToFirstPage();
                        if (response.getData() != null) {
                            getUiInterface().showBonusList(response.getData());
                        }
                    }
                });
        // Registered with the base presenter, whose unsubscribeTasks the fragments call in
        // onDestroy.
        addSubscription(subscription);
    }

    /**
     * 分红明细列表加载
     */
    public void bonusmore(String id){
        // Requests getNextPage but advances only in onSuccess after non-null data. On any other
        // outcome the recorder stays put and the next pull asks for the same page again. An empty
        // list is non-null, so it still advances.
        Subscription subscription = shopManager.bonus(id,pageRecorder.getNextPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<BonusListBean>>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<List<BonusListBean>> response) {
                        if (response.getData() != null) {
                            pageRecorder.moveToNextPage();
                            getUiInterface().appendBonusList(response.getData());
                        }
                    }
                });
        addSubscription(subscription);
    }


    /**
     * 提现明细列表
     */
    public void withdrawal(String id){
        // Same first-page request and unconditional reset as bonus, on the same shared recorder.
        Subscription subscription = shopManager.withdrawal(id,pageRecorder.getFirstPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<WithDrawalBean>>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<List<WithDrawalBean>> response) {
                        pageRecorder.moveToFirstPage();
                        if (response.getData() != null) {
                            getUiInterface().showWithDrawalList(response.getData());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 提现明细列表加载
     */
    public void withdrawalmore(String id){
        // Same rule as bonusmore: the recorder advances only after a successful response with
        // non-null data.
        Subscription subscription = shopManager.withdrawal(id,pageRecorder.getNextPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<List<WithDrawalBean>>>(getUiInterface()) {
                    @Override
                    public void onSuccess(BaseResponse<List<WithDrawalBean>> response) {
                        if (response.getData() != null) {
                            pageRecorder.moveToNextPage();
                            getUiInterface().appendWithDrawalList(response.getData());
                        }
                    }
                });
        addSubscription(subscription);
    }

}
