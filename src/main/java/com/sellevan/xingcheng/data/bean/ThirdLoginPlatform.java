/*
 * Holds the string keys naming each supported third-party login platform.
 */
package com.sellevan.xingcheng.data.bean;

/**
 * 第三方登录平台类型
 */
public @interface ThirdLoginPlatform {
    String PLATFORM_WECHAT = "wechat";
    String PLATFORM_QQ = "qq";
    String PLATFORM_SINA = "sina";
}
