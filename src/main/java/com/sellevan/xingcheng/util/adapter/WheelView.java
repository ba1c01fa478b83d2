/*
 * NumberPicker that shows the adapter's texts as its displayed values and passes value changes to
 * every added listener, both from user scrolling and from setCurrentItem.
 */
package com.sellevan.xingcheng.util.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器（基于 NumberPicker）
 */
public class WheelView extends NumberPicker {

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener((picker, oldVal, newVal) -> notifyChangingListeners(oldVal, newVal));
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        String[] values = new String[adapter.getItemsCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = adapter.getItemText(i);
        }
        // Clearing the old values first keeps the picker from reading the old array against the
        // new range while the bounds change.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty adapter gives -1 here, which NumberPicker rejects with an exception.
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public void setCurrentItem(int index) {
        int old = getValue();
        // setValue fires no OnValueChangedListener, so the change is reported by hand; comparing
        // against getValue uses the value the picker actually kept, and an unchanged value
        // notifies no one.
        setValue(index);
        if (old != getValue()) {
            notifyChangingListeners(old, getValue());
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
