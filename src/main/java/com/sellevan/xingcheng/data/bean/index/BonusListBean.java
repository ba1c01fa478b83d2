/*
 * Read-only row of the bonus detail list, filled only by JSON mapping because it has no setters or
 * constructor; every value, amounts included, stays a string as sent.
 */
package com.sellevan.xingcheng.data.bean.index;

/**
 * 分红明细
 */
public class BonusListBean {

    private String orderNo;      // 订单号
    private String createDate;   // 时间
    private String payAmount;    // 支付金额
    private String payIntegral;  // 支付积分
    private String bonusAmount;  // 分红
    private String balance;      // 入账
    /**
     * Kept verbatim, with no parsing or percent handling here.
     */
    private String rate;         // 提成比例

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayIntegral() {
        return payIntegral;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getBalance() {
        return balance;
    }

    public String getRate() {
        return rate;
    }
}
