/*
 * Routes each response: when isSuccess() is true it goes to onSuccess, otherwise onDataFailure
 * shows the server's retMsg. A thrown error is logged, shows the network toast and ends loading.
 * onCompleted also ends loading, so the dialog closes on both the completion path and the error
 * path.
 */
package com.sellevan.xingcheng.presentation.ui.base;

import com.sellevan.xingcheng.data.bean.BaseResponse;
import com.sellevan.xingcheng.util.L;

import rx.Subscriber;

/**
 * 接口回调：成功交给 onSuccess，失败的返回码显示服务器的信息，网络异常显示网络提示并结束加载状态
 */
public abstract class BaseObserver<T extends BaseResponse<?>> extends Subscriber<T> {

    private final BaseUiInterface uiInterface;

    public BaseObserver(BaseUiInterface uiInterface) {
        this.uiInterface = uiInterface;
    }

    public abstract void onSuccess(T t);

    /**
     * Subclasses can override this to handle a failed return code themselves instead of showing
     * the toast.
     */
    protected void onDataFailure(T t) {
        uiInterface.showDataException(t.getRetMsg());
    }

    @Override
    public void onNext(T t) {
        if (t.isSuccess()) {
            onSuccess(t);
        } else {
            onDataFailure(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        L.e("BaseObserver", "request failed", e);
        uiInterface.showNetworkException();
        uiInterface.showLoadingComplete();
    }

    @Override
    public void onCompleted() {
        uiInterface.showLoadingComplete();
    }
}
