/*
 * Receives JPush broadcasts and, for a custom message whose extras carry payType, posts an
 * EventPayment with that string on the default EventBus for subscribers to handle. Any other
 * action is ignored, and extras that are not valid JSON only log a warning.
 */
package com.sellevan.xingcheng.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.sellevan.xingcheng.data.bean.EventPayment;
import com.sellevan.xingcheng.util.L;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JPush 自定义消息：收到支付消息时通知门店和积分池刷新今日数据
 */
public class PushReceiver extends BroadcastReceiver {

    private static final String KEY_PAY_TYPE = "payType";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        try {
            // A missing extra is parsed as an empty object, so no event is posted and no exception
            // is thrown.
            JSONObject json = new JSONObject(extra == null ? "{}" : extra);
            if (json.has(KEY_PAY_TYPE)) {
                EventBus.getDefault().post(new EventPayment(json.getString(KEY_PAY_TYPE)));
            }
        } catch (JSONException e) {
            L.w("PushReceiver", "Bad push message: %s", extra);
        }
    }
}
