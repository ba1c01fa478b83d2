/*
 * One JSON-mapped entry of IntegralBean.flows; the points and the time stay unparsed strings.
 */
package com.sellevan.xingcheng.data.bean.order;

/**
 * 单笔积分流水
 */
public class Flows {

    private String nickname;
    private String create_time;
    private String integral;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIntegral() {
        return integral;
    }

    public String getAvatar() {
        return avatar;
    }
}
