/*
 * Loads a user's info for MeFragment: the IndexManager request runs on an io thread, its result is
 * observed on the Android main thread, and a non-null payload is handed to showMeData. Each
 * subscription is registered with addSubscription so the view's unsubscribeTasks call can drop it.
 */
package com.sellevan.xingcheng.presentation.ui.main.fragment.mine;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.data.bean.index.UserInfo;
import com.sellevan.xingcheng.presentation.ui.base.BaseObserver;
import com.sellevan.xingcheng.presentation.ui.base.BasePresenter;
import com.sellevan.xingcheng.presentation.ui.base.page.PageRecorder;
import com.sellevan.xingcheng.presentation.ui.domain.IndexManager;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MePresenter extends BasePresenter<MeUiInterface> {
    private IndexManager indexManager = new IndexManager();
    private PageRecorder pageRecorder = new PageRecorder();

    public MePresenter(MeUiInterface uiInterface) {
        super(uiInterface);
    }


    public void info(String shopId) {
        Subscription subscription = indexManager.info(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<UserInfo>>(getUiInterface()) {
                               @Override
                               public void onSuccess(BaseResponse<UserInfo> response) {
                                   // A successful response without data is ignored, so the view
                                   // keeps the values it filled from the login cache.
                                   if (response.getData() != null) {
                                       getUiInterface().showMeData(response.getData());
                                   }
                               }
                           }

                );
        addSubscription(subscription);
    }
}
