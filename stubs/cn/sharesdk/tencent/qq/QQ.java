/** Stand-in for ShareSDK QQ platform (cn.sharesdk.tencent.qq). */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public QQ() {
        super("QQ");
    }
}
