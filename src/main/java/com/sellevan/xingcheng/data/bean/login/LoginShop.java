/*
 * JSON-mapped login reply shared by both login paths, so fields that belong to the other path come
 * back null or 0.
 */
package com.sellevan.xingcheng.data.bean.login;

/**
 * 登录返回：商户帐号登录返回 token、role、voiceState、admin；员工微信登录返回 name、mobile
 */
public class LoginShop {

    private String token;
    private String role;
    private int voiceState;   // 语音播报状态
    private Admin admin;
    private String name;      // 员工姓名
    private String mobile;    // 员工手机号

    public String getToken() {
        return token;
    }

    public String getRole() {
        return role;
    }

    public int getVoiceState() {
        return voiceState;
    }

    public Admin getAdmin() {
        return admin;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Nested merchant account; it stays null after a staff login, whose reply has no admin object.
     */
    public static class Admin {

        private String id;
        private String name;
        private String shop_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShop_id() {
            return shop_id;
        }
    }
}
