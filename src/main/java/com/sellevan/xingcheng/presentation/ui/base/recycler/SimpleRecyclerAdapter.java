/*
 * Base adapter that keeps its own copy of the items. Subclasses supply a layout per view type and
 * a holder, and each bind passes the item at that position to the holder's displayData.
 */
package com.sellevan.xingcheng.presentation.ui.base.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：子类给出条目布局和 Holder
 */
public abstract class SimpleRecyclerAdapter<T, VH extends SimpleRecyclerHolder<T>> extends RecyclerView.Adapter<VH> {

    private final List<T> dataList = new ArrayList<>();

    public SimpleRecyclerAdapter(List<T> dataList) {
        // Copies the list, so later changes to the caller's list are not seen; a null argument
        // throws.
        this.dataList.addAll(dataList);
    }

    protected abstract int getItemLayoutId(int viewType);

    @NonNull
    protected abstract VH createHolder(View view);

    public void setDataList(List<T> list) {
        dataList.clear();
        dataList.addAll(list);
        // Whole-set notifications, here and in appendData, redraw every row rather than only the
        // changed range.
        notifyDataSetChanged();
    }

    public void appendData(List<T> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.displayData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
