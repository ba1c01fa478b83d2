/*
 * Rounds money values to two decimals.
 */
package com.sellevan.xingcheng.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算
 */
public class Arith {

    // 四舍五入保留两位小数
    public static String round(double v) {
        // Double.toString gives "2.675", which rounds to 2.68; new BigDecimal(2.675) would give
        // 2.67.
        return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
