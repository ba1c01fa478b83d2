/*
 * Measures and empties the app's internal cache folder, plus its external cache folder when
 * external storage is mounted. Both walk the folder tree recursively; the size adds up file
 * lengths and is printed in 1024-based units.
 */
package com.sellevan.xingcheng.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小和清除
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    // 删除目录里的内容，保留目录本身
    private static void deleteDir(File dir) {
        // A null dir or a plain file lists as null, which ends the recursion, so only the folder's
        // content is deleted and the folder stays.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
                // Children are emptied first because File.delete fails on a non-empty folder; a
                // failed delete is ignored.
                file.delete();
            }
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            // A plain file counts its own length, and a null folder, such as a missing external
            // cache, counts 0.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // For example, 5242880 bytes is 5120 KB, divided once to give "5.00MB"; TB is the largest
        // unit.
        while (kiloByte >= 1024 && i < units.length - 1) {
            kiloByte /= 1024;
            i++;
        }
        return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
