/*
 * Read-only JSON-mapped merchant name and logo string.
 */
package com.sellevan.xingcheng.data.bean.index;

/**
 * 商户信息
 */
public class UserInfo {

    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
