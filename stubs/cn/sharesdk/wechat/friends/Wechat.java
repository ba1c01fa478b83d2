/** Stand-in for ShareSDK Wechat platform (cn.sharesdk.wechat.friends). */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public Wechat() {
        super("Wechat");
    }
}
