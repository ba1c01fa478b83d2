/*
 * Reports whether WeChat is installed by scanning the installed packages for its exact package
 * name.
 */
package com.sellevan.xingcheng.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 检查工具
 */
public class CheckUtils {

    // 是否安装了微信
    public static boolean isWeixinAvilible(Context context) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
