/*
 * Feeds an array to WheelView as text; String.valueOf turns a null item into "null".
 */
package com.sellevan.xingcheng.util.adapter;

import android.content.Context;

/**
 * 滚轮的数组数据
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
