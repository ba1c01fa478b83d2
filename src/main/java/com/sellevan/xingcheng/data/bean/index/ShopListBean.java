/*
 * Read-only JSON-mapped record of one shop linked to the staff member, with the staff member's own
 * name and title there; all values, the logo included, stay strings.
 */
package com.sellevan.xingcheng.data.bean.index;

/**
 * 员工所在的商铺
 */
public class ShopListBean {

    private String staffId;    // 员工 id
    private String jobTitle;   // 职位
    private String shopName;   // 商铺名
    private String name;       // 员工姓名
    private String logo;       // 商铺 logo

    public String getStaffId() {
        return staffId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getShopName() {
        return shopName;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
