/*
 * Formats millisecond timestamps held as strings and parses compact day strings. Locale.CHINA
 * supplies the locale data, and all calendar work uses the default time zone.
 */
package com.sellevan.xingcheng.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具，时间戳为毫秒
 */
public class DateUtilsl {

    // 今天零点
    public static long getTimesmorning() {
        // Clears the hour, minute, second and millisecond of the current time, giving the start of
        // today in local time in milliseconds.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String getDateToString2(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateToString11(String time) {
        return format(time, "yyyy.MM.dd HH:mm");
    }

    // "yyyyMMdd" 转时间戳
    public static long getStringToDate2(String time) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            // An unparseable string returns 0, the epoch, instead of throwing.
            return 0;
        }
    }

    private static String format(String time, String pattern) {
        // time must be a decimal count of milliseconds; otherwise Long.parseLong throws
        // NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(time)));
    }
}
