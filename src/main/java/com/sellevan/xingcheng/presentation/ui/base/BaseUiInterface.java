package com.sellevan.xingcheng.presentation.ui.base;

import android.app.Dialog;

/**
 * UI公共方法
 */

public interface BaseUiInterface {
    // 展示加载中dialog
    Dialog showLoadingDialog();


    // 关闭加载中dialog
    void dismissLoadingDialog();


    // 显示加载完毕状态
    void showLoadingComplete();

    // 显示网络异常提示信息
    void showNetworkException();

    // 显示服务器返回的异常提示信息
    void showDataException(String retMsg);

    // 显示未知异常
    void showUnknownException();
}
