/** Stand-in for JPush JPushInterface (cn.jpush.android.api): no push service; constants and the calls the app makes. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** Sequence of the last deleteAlias call (-1 if none), so a test can see the alias was dropped. */
    public static int deletedAliasSequence = -1;

    public static void init(Context context) {
    }

    public static void deleteAlias(Context context, int sequence) {
        deletedAliasSequence = sequence;
    }
}
