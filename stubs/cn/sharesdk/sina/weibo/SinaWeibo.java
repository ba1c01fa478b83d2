/** Stand-in for ShareSDK SinaWeibo platform (cn.sharesdk.sina.weibo). */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public SinaWeibo() {
        super("SinaWeibo");
    }
}
