/*
 * Gives every screen a fixed creation order: the layout is set, then findViews runs, then init. It
 * adds short helpers for finding views, showing toasts and wiring clicks, plus an optional
 * left-edge swipe that finishes the screen. It holds one loading dialog that is created on first
 * use and reused. Each BaseUiInterface callback ends by closing that dialog, and the error
 * callbacks also show a short toast, so request observers can report results without knowing which
 * screen they serve.
 */
package com.sellevan.xingcheng.presentation.ui.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import rx.functions.Action1;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends FragmentActivity implements BaseUiInterface {

    // 从左边缘右滑超过该距离（px）时关闭界面
    private static final int SWIPE_BACK_EDGE = 40;
    private static final int SWIPE_BACK_DISTANCE = 200;

    protected final String LOG_TAG = getClass().getSimpleName();

    private Dialog loadingDialog;
    private boolean swipeBackEnable = true;
    /**
     * -1 means the current gesture did not start within SWIPE_BACK_EDGE px of the left edge, so
     * its ACTION_UP cannot close the screen.
     */
    private float swipeStartX = -1;

    protected abstract int getLayoutId();

    protected abstract void findViews(Bundle savedInstanceState);

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view exists before findViews and then init run, in that order, so both can
        // look up views.
        setContentView(getLayoutId());
        findViews(savedInstanceState);
        init();
    }

    protected <T extends View> T $(int id) {
        return findViewById(id);
    }

    protected void toastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void subscribeClick(int id, Action1<View> action) {
        $(id).setOnClickListener(action::call);
    }

    // 沉浸式状态栏
    protected void requestImmersiveLayoutIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // 滑动返回：从屏幕左边缘向右滑动关闭界面
    protected void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Example: a down at x=10 (below 40) records 10, and an up at x=250 gives 250 - 10
                // = 240 > 200, so the screen finishes. A down at x=60 stores -1, so that gesture
                // is ignored. Move events fall through unchanged.
                swipeStartX = ev.getX() < SWIPE_BACK_EDGE ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && swipeStartX >= 0
                    && ev.getX() - swipeStartX > SWIPE_BACK_DISTANCE) {
                finish();
                // Returning true consumes the up event, so child views do not receive it once the
                // screen is finishing.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Dialog showLoadingDialog() {
        // The dialog is built once and reused by later calls. Because it is not cancelable, back
        // cannot dismiss it while a request is running.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        return loadingDialog;
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden, so the callbacks
        // below can call it whether or not loading was shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingComplete() {
        dismissLoadingDialog();
    }

    @Override
    public void showNetworkException() {
        dismissLoadingDialog();
        toastShort("网络异常，请稍后重试");
    }

    @Override
    public void showDataException(String retMsg) {
        dismissLoadingDialog();
        toastShort(retMsg);
    }

    @Override
    public void showUnknownException() {
        dismissLoadingDialog();
        toastShort("未知错误");
    }
}
