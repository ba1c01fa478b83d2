/** Stand-in for Bugly CrashReport (com.tencent.bugly.crashreport): no crash reporting. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
