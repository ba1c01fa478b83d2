/*
 * Plain Gson-mapped record of the signed-in user, which LocalDataManager stores as JSON under one
 * preference key. A field that the stored JSON omits keeps its default, null or 0. The same
 * instance goes to every caller of LocalDataManager.getLoginInfo, so a setter changes shared
 * state.
 */
package com.sellevan.xingcheng.data.bean;

/**
 * 本地保存的登录信息
 */
public class LoginInfo {

    private String token;
    private String role;       // 角色
    private int type;          // 1 员工（微信登录）; 2 商户（帐号登录）
    private String nickname;
    private String userId;     // 商户为店铺id，员工为手机号
    private String id;
    private int voice;         // 0 有声; 1 无声
    private String amount;     // 员工可提现余额

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVoice() {
        return voice;
    }

    /**
     * Setters change only memory; saveLoginInfo is still needed for the change to survive a
     * restart, because getLoginInfo rereads the stored JSON only when its cache is empty.
     */
    public void setVoice(int voice) {
        this.voice = voice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "LoginInfo{" +
                "token='" + token + '\'' +
                ", role='" + role + '\'' +
                ", type=" + type +
                ", nickname='" + nickname + '\'' +
                ", userId='" + userId + '\'' +
                ", id='" + id + '\'' +
                ", voice=" + voice +
                ", amount='" + amount + '\'' +
                '}';
    }
}
