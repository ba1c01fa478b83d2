/*
 * JSON-mapped points summary; the total and count arrive as strings, and flows is null when the
 * reply omits it.
 */
package com.sellevan.xingcheng.data.bean.order;

/**
 * 积分流水
 */
public class IntegralBean {

    private String total_integral;   // 积分总数
    private String count;            // 笔数
    private java.util.List<Flows> flows;

    public String getTotal_integral() {
        return total_integral;
    }

    public String getCount() {
        return count;
    }

    public java.util.List<Flows> getFlows() {
        return flows;
    }
}
