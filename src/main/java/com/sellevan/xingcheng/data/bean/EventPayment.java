/*
 * Immutable carrier of the payType string that PushReceiver posts on the EventBus.
 */
package com.sellevan.xingcheng.data.bean;

/**
 * 支付推送事件
 */
public class EventPayment {

    private String payType;

    public EventPayment(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }
}
