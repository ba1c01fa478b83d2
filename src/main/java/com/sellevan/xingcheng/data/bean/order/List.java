/*
 * Carries one order record between Android components by implementing Parcelable: the Parcel
 * constructor and writeToParcel read and write the same fourteen fields in one fixed order, and
 * CREATOR lets the platform rebuild instances from a Parcel. All amounts, the time and the
 * integral are held as strings, with discountList as the only collection.
 */
package com.sellevan.xingcheng.data.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The name shadows java.util.List inside this class and in any file importing it, which is why the
 * list field and its accessors spell out java.util.List in full.
 */
public class List implements Parcelable {

    /**
     * tradeNo : 交易号
     * createTime : 订单时间
     * price : 原价
     * payAmount : 支付金额
     * payType : 支付方式
     * payIntegral : 积分
     * totalAmount : 实付金额
     * userId : 用户id
     * userName : 用户昵称
     * avatar : 用户头像
     * bankArrived : 成交入账
     * balanceArrived : 余额入账
     * discount : 单笔优惠
     */

    private String tradeNo;
    private String createTime;
    private String price;
    private String payAmount;
    private String payType;
    private String payIntegral;
    private String totalAmount;
    private String userId;
    private String userName;
    private String avatar;
    private String bankArrived;
    private String balanceArrived;
    private String discount;

    /**
     * Null until set or read from a Parcel; the setter keeps the caller's list reference rather
     * than a copy.
     */
    private java.util.List<String> discountList;

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayIntegral(String payIntegral) {
        this.payIntegral = payIntegral;
    }

    public String getPayIntegral() {
        return payIntegral;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setBankArrived(String bankArrived) {
        this.bankArrived = bankArrived;
    }

    public String getBankArrived() {
        return bankArrived;
    }

    public void setBalanceArrived(String balanceArrived) {
        this.balanceArrived = balanceArrived;
    }

    public String getBalanceArrived() {
        return balanceArrived;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscountList(java.util.List<String> discountList) {
        this.discountList = discountList;
    }

    public java.util.List<String> getDiscountList() {
        return discountList;
    }

    @Override
    public String toString() {
        // Only some string fields are wrapped in quotes; createTime, the amounts and discount
        // print bare, so an empty value shows as nothing after the equals sign.
        return "List{" +
                "tradeNo='" + tradeNo + '\'' +
                ", createTime=" + createTime +
                ", price=" + price +
                ", payAmount=" + payAmount +
                ", payType='" + payType + '\'' +
                ", payIntegral=" + payIntegral +
                ", totalAmount=" + totalAmount +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", bankArrived=" + bankArrived +
                ", balanceArrived=" + balanceArrived +
                ", discount=" + discount +
                ", discountList=" + discountList +
                '}';
    }


    /**
     * Reads fields strictly in the order writeToParcel writes them; Parcel data carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later value
     * into the wrong field.
     */
    protected List(Parcel in) {
        tradeNo = in.readString();
        createTime = in.readString();
        price = in.readString();
        payAmount = in.readString();
        payType = in.readString();
        payIntegral = in.readString();
        totalAmount = in.readString();
        userId = in.readString();
        userName = in.readString();
        avatar = in.readString();
        bankArrived = in.readString();
        balanceArrived = in.readString();
        discount = in.readString();
        // Paired with writeStringList; a null list written there comes back as null here, not as
        // an empty list.
        discountList = in.createStringArrayList();
    }

    public static final Creator<List> CREATOR = new Creator<List>() {
        @Override
        public List createFromParcel(Parcel in) {
            return new List(in);
        }

        @Override
        public List[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, used by the platform
            // when unmarshalling arrays of this type.
            return new List[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order here defines the layout that the Parcel constructor reads back; the flags
        // argument does not change what is written.
        parcel.writeString(tradeNo);
        parcel.writeString(createTime);
        parcel.writeString(price);
        parcel.writeString(payAmount);
        parcel.writeString(payType);
        parcel.writeString(payIntegral);
        parcel.writeString(totalAmount);
        parcel.writeString(userId);
        parcel.writeString(userName);
        parcel.writeString(avatar);
        parcel.writeString(bankArrived);
        parcel.writeString(balanceArrived);
        parcel.writeString(discount);
        parcel.writeStringList(discountList);
    }

}
