/*
 * Keeps the app's one private preferences file in a static field that LocalDataManager also reads;
 * init must be called with a Context before any read or write.
 */
package com.sellevan.xingcheng.data.bean.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具
 */
public class PrefsHelper {

    private static final String PREFS_NAME = "xingcheng";
    private static final String KEY_IS_FIRST_RUN = "is_first_run";

    static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getIsFirstRun() {
        // Defaults to true, so a fresh install counts as a first run until setIsFirstRun(false).
        return prefs.getBoolean(KEY_IS_FIRST_RUN, true);
    }

    public static void setIsFirstRun(boolean isFirstRun) {
        prefs.edit().putBoolean(KEY_IS_FIRST_RUN, isFirstRun).apply();
    }
}
