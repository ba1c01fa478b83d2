/*
 * The element type List is this package's class, not java.util.List.
 */
package com.sellevan.xingcheng.data.bean.order;

/**
 * 订单列表（分页）
 */
public class TodayListBean {

    private java.util.List<List> list;

    public java.util.List<List> getList() {
        return list;
    }
}
