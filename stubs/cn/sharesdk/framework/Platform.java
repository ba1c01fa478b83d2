/**
 * Stand-in for ShareSDK Platform (cn.sharesdk.framework): showUser reports the WeChat user named by
 * the system property "wechat.unionid", or an error when no such user is signed in.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        String unionid = System.getProperty("wechat.unionid");
        if (unionid != null && !unionid.isEmpty()) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("unionid", unionid);
            listener.onComplete(this, ACTION_USER_INFOR, res);
        } else {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no signed-in WeChat user"));
        }
    }

    public void removeAccount(boolean removeCookie) {
        // No-op: the stand-in keeps no account or cookie state to forget.
    }

    @Override
    public String toString() {
        return name;
    }
}
