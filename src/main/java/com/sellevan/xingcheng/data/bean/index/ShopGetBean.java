/*
 * Holds one staff member's record within a shop: identity, contact, money totals and commission
 * settings, each behind a plain getter and setter. Amounts and the rate are kept as strings, so
 * any arithmetic needs the caller to parse them first.
 */
package com.sellevan.xingcheng.data.bean.index;

public class ShopGetBean {

    /**
     * id : str
     * shopId : str
     * empno : str
     * jobId : str
     * mobile : str
     * balance : scale(2)
     * bonusAmount : scale(2)
     * withdrawalAmount : scale(2)
     * jobRate : scale(2)
     * jobBonusState : int
     * avatar : str
     */

    private String id;             // 员工 id
    private String shopId;         // 商铺 id
    private String empno;          // 员工标号
    private String jobId;          // 员工角色
    private String mobile;         // 员工手机号
    /**
     * A decimal kept as a String; comparing two of these as text misorders them, e.g. "10.00"
     * sorts before "9.00", so parse before comparing.
     */
    private String balance;        // 余额
    private String bonusAmount;    // 佣金累计总额
    private String withdrawalAmount; // 已提现总额
    /**
     * Stored as text like the amounts; nothing here checks its range or turns it into a fraction.
     */
    private String jobRate;        // 角色提成比例
    /**
     * Starts at 1 rather than the int default 0, so an instance whose state is never set reports
     * enabled; 0 matches neither documented value.
     */
    private int jobBonusState = 1; // -1, 停用; 1, 启用
    private String avatar;         // 员工头像

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public String getJobRate() {
        return jobRate;
    }

    public void setJobRate(String jobRate) {
        this.jobRate = jobRate;
    }

    public int getJobBonusState() {
        return jobBonusState;
    }

    public void setJobBonusState(int jobBonusState) {
        this.jobBonusState = jobBonusState;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        // Prints every field, with jobBonusState unquoted since it is the only int; mobile appears
        // in full, so the output shows the phone number as stored.
        return "ShopGetBean{" +
                "id='" + id + '\'' +
                ", shopId='" + shopId + '\'' +
                ", empno='" + empno + '\'' +
                ", jobId='" + jobId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", balance='" + balance + '\'' +
                ", bonusAmount='" + bonusAmount + '\'' +
                ", withdrawalAmount='" + withdrawalAmount + '\'' +
                ", jobRate='" + jobRate + '\'' +
                ", jobBonusState=" + jobBonusState +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
