/*
 * Formats and subtracts money strings with BigDecimal at two decimal places.
 */
package com.sellevan.xingcheng.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式：保留两位小数
 */
public class LocaleFormats {

    // 四舍五入；不是数字的文字原样返回
    public static String formatShopMoney(String money) {
        return format(money, RoundingMode.HALF_UP);
    }

    // 向上取整到分
    public static String formatShopMoneyUp(String money) {
        // UP rounds away from zero: 1.231 gives 1.24 and -1.231 gives -1.24.
        return format(money, RoundingMode.UP);
    }

    public static String subtract(String minuend, String subtrahend) {
        // Unlike the formatters, this throws on null or non-numeric input.
        return new BigDecimal(minuend).subtract(new BigDecimal(subtrahend)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String format(String money, RoundingMode mode) {
        try {
            return new BigDecimal(money.trim()).setScale(2, mode).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            // A null input comes back as null.
            return money;
        }
    }
}
