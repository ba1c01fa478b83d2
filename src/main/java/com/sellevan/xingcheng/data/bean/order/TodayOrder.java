/*
 * Holds a shop's order summary for a date range, totals plus user and order counts, as plain
 * strings behind getters and setters.
 */
package com.sellevan.xingcheng.data.bean.order;

public class TodayOrder {

    /**
     * totalAmount : scale(2)
     * userCount : int
     * orderCount : int
     * bankArrived : scale(2)
     * balanceArrived : scale(2)
     */

    private String totalAmount;     // 总收款
    /**
     * Both counts are declared int in the field notes above yet stored as String, so callers must
     * parse them, e.g. Integer.parseInt("12"), before doing arithmetic; a null or empty value
     * throws there.
     */
    private String userCount;       // 总用户数
    private String orderCount;      // 总单数
    private String bankArrived;     // 成交入账
    private String balanceArrived;  // 余额入账

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getBankArrived() {
        return bankArrived;
    }

    public void setBankArrived(String bankArrived) {
        this.bankArrived = bankArrived;
    }

    public String getBalanceArrived() {
        return balanceArrived;
    }

    public void setBalanceArrived(String balanceArrived) {
        this.balanceArrived = balanceArrived;
    }

    @Override
    public String toString() {
        // Quotes every field, so an unset value prints as 'null' in quotes while an empty one
        // prints as ''.
        return "TodayOrder{" +
                "totalAmount='" + totalAmount + '\'' +
                ", userCount='" + userCount + '\'' +
                ", orderCount='" + orderCount + '\'' +
                ", bankArrived='" + bankArrived + '\'' +
                ", balanceArrived='" + balanceArrived + '\'' +
                '}';
    }
}
