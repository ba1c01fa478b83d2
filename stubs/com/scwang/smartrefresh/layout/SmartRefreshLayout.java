/**
 * Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a FrameLayout holding the XML
 * content plus the default header/footer views; autoRefresh/autoLoadmore show the header/footer
 * and call the listeners at once, finishRefresh/finishLoadmore hide them; no gestures or animation.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private View headerView;
    private View footerView;
    private int primaryColor;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Header and footer are added now; XML children are appended after them by the inflater.
        if (headerCreater != null) {
            headerView = addIndicator(headerCreater.createRefreshHeader(context, this).getView(), Gravity.TOP);
            headerView.setBackgroundColor(primaryColor);
        }
        if (footerCreater != null) {
            footerView = addIndicator(footerCreater.createRefreshFooter(context, this).getView(), Gravity.BOTTOM);
        }
    }

    private View addIndicator(View view, int gravity) {
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(View.GONE);
        return view;
    }

    private static void show(View indicator, boolean show) {
        if (indicator != null) {
            indicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    /** The first colour becomes the header's background. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        // The library also passes the colours on to the footer; here the footer is left unchanged.
        primaryColor = getContext().getColor(colorIds[0]);
        if (headerView != null) {
            headerView.setBackgroundColor(primaryColor);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // Shows the header, calls the listener at once and always returns true; the library first
        // animates the pull and can refuse while a refresh is already running.
        show(headerView, true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Stands for the user's pull-up gesture. */
    @Override
    public boolean autoLoadmore() {
        show(footerView, true);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Hides the header at once, with none of the library's closing animation.
        show(headerView, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        show(footerView, false);
        return this;
    }
}
