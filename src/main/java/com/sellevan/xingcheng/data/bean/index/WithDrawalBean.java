/*
 * Read-only JSON-mapped withdrawal record; money values stay strings and state is an int code.
 */
package com.sellevan.xingcheng.data.bean.index;

/**
 * 提现记录
 */
public class WithDrawalBean {

    private String orderNo;       // 提现单号
    private String createDate;    // 时间
    private String amount;        // 提现金额
    private String handlingFee;   // 手续费
    private String arriveAmount;  // 到账金额
    /**
     * When the reply omits state it stays 0, so that case cannot be told apart from the unreviewed
     * code.
     */
    private int state;            // 0 未审核; 1 通过; 2 审核中; 3 已处理; -1 未通过; -2 失败

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getHandlingFee() {
        return handlingFee;
    }

    public String getArriveAmount() {
        return arriveAmount;
    }

    public int getState() {
        return state;
    }
}
