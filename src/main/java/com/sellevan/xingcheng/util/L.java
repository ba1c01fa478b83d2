/*
 * Thin wrappers over android.util.Log at error and warning level; the varargs forms call
 * String.format only when arguments are given, so a message with a stray % and no arguments is
 * logged as it is.
 */
package com.sellevan.xingcheng.util;

import android.util.Log;

/**
 * 日志
 */
public class L {

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    private static String format(String msg, Object... args) {
        return args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }
}
