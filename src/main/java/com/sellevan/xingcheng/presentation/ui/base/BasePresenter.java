/*
 * Base presenter that holds the view interface and gathers Rx subscriptions so that
 * unsubscribeTasks can cancel them all at once. Subclasses compose applyAsySchedulers into a
 * request and register the resulting Subscription with addSubscription.
 */
package com.sellevan.xingcheng.presentation.ui.base;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类，界面销毁时取消未完成的请求
 */
public class BasePresenter<T extends BaseUiInterface> {

    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    private final T uiInterface;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public BasePresenter(T uiInterface) {
        this.uiInterface = uiInterface;
    }

    protected T getUiInterface() {
        return uiInterface;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unsubscribeTasks() {
        // clear unsubscribes and drops everything held but leaves the composite open, so later
        // adds still take effect.
        subscriptions.clear();
    }

    // io 线程请求，主线程回调
    protected <R> Observable.Transformer<R, R> applyAsySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
