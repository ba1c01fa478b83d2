/*
 * Builds a toast from a string resource, centred on screen; the caller still has to show it.
 */
package com.sellevan.xingcheng.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 屏幕中间显示的提示
 */
public class ToastCenter {

    public static Toast makeCustomText(Context context, int resId, int duration) {
        Toast toast = Toast.makeText(context, resId, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
