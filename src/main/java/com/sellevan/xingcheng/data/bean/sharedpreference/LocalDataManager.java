/*
 * Process-wide singleton that caches LoginInfo and mirrors it to PrefsHelper's preferences;
 * PrefsHelper.init must run first, or prefs is null.
 */
package com.sellevan.xingcheng.data.bean.sharedpreference;

import com.google.gson.Gson;
import com.sellevan.xingcheng.data.bean.LoginInfo;

/**
 * 本地数据：登录信息以 JSON 存在 SharedPreferences 中，同时保留在内存里（各界面拿到的是同一个对象）
 */
public class LocalDataManager {

    private static final String KEY_LOGIN_INFO = "login_info";
    private static final LocalDataManager INSTANCE = new LocalDataManager();

    private final Gson gson = new Gson();
    private LoginInfo loginInfo;

    public static LocalDataManager getInstance() {
        return INSTANCE;
    }

    public LoginInfo getLoginInfo() {
        if (loginInfo == null) {
            // With nothing stored, Gson returns null for null input, so the cache stays null and
            // the preferences are read again on the next call.
            loginInfo = gson.fromJson(PrefsHelper.prefs.getString(KEY_LOGIN_INFO, null), LoginInfo.class);
        }
        return loginInfo;
    }

    public void saveLoginInfo(LoginInfo info) {
        loginInfo = info;
        // apply writes in the background, but readers already see the new object through the
        // cache.
        PrefsHelper.prefs.edit().putString(KEY_LOGIN_INFO, gson.toJson(info)).apply();
    }

    public void clearLoginInfo() {
        loginInfo = null;
        PrefsHelper.prefs.edit().remove(KEY_LOGIN_INFO).apply();
    }
}
