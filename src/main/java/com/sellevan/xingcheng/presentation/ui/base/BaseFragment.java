/*
 * Lets fragments reuse their activity's BaseUiInterface: every loading and error callback is
 * forwarded to the hosting activity, which must implement that interface (a BaseActivity does).
 * The layout from getLayoutId() is inflated without attaching it to the container, and the root is
 * passed to initViews before it is returned.
 */
package com.sellevan.xingcheng.presentation.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类，加载框和提示交给所在的 Activity
 */
public abstract class BaseFragment extends Fragment implements BaseUiInterface {

    protected final String LOG_TAG = getClass().getSimpleName();

    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // host() and getLayoutInflater() both read this field, so they need the fragment to be
        // attached; the field is null until onAttach runs.
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    protected <T extends View> T $(View view, int id) {
        return view.findViewById(id);
    }

    // support-v4 r7 的 Fragment 没有无参的 getLayoutInflater()
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    private BaseUiInterface host() {
        // Throws ClassCastException if the host activity does not implement BaseUiInterface.
        return (BaseUiInterface) mContext;
    }

    @Override
    public Dialog showLoadingDialog() {
        return host().showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        host().dismissLoadingDialog();
    }

    @Override
    public void showLoadingComplete() {
        host().showLoadingComplete();
    }

    @Override
    public void showNetworkException() {
        host().showNetworkException();
    }

    @Override
    public void showDataException(String retMsg) {
        host().showDataException(retMsg);
    }

    @Override
    public void showUnknownException() {
        host().showUnknownException();
    }
}
