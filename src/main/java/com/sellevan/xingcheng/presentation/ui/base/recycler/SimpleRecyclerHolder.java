/*
 * Row holder whose displayData receives each item SimpleRecyclerAdapter binds to it.
 */
package com.sellevan.xingcheng.presentation.ui.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目
 */
public abstract class SimpleRecyclerHolder<T> extends RecyclerView.ViewHolder {

    public SimpleRecyclerHolder(View itemView) {
        super(itemView);
    }

    public abstract void displayData(T data);
}
