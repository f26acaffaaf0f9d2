/*
 * Receives JPush broadcasts and branches on the intent action string. A registration id is saved
 * to preferences; custom messages, arrived notifications, rich push callbacks and connection
 * changes are only logged; an opened notification relaunches MainActivity carrying the broadcast's
 * extras. Each action is handled in its own branch, and any other action is logged as unhandled.
 */
package com.lanvito.takeoutfood.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.SpUtils;

public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Read once here and shared by every branch below; each branch pulls its own keys from it.
        Bundle bundle = intent.getExtras();
        //cn.jpush.android.intent.REGISTRATION : 注册组册
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The id is stored under "push_code", the same key
            // LanvitoJPushMessageReceiver.onRegister writes. An empty id is skipped so it never
            // overwrites a stored one.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtils.logTaggedInfo("JPush_receiver", "[MyReceiver] 接收Registration Id : " + regId);
            if (!TextUtils.isEmpty(regId)) {
                SpUtils.putString("push_code", regId);
            }
        }
        //cn.jpush.android.intent.MESSAGE_RECEIVED : 消息接收
        else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            /**
             * 自定义消息  message   未用
             */
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            LogUtils.logTaggedInfo("JPush_receiver", "[MyReceiver] 接收到推送下来的自定义消息: " + message);
        }
        //cn.jpush.android.intent.NOTIFICATION_RECEIVED : 通知已到达
        else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.logTaggedInfo("JPush_receiver", "[MyReceiver] 接收到推送下来的通知");

            // getInt returns 0 when the id key is absent, so a missing id is logged as 0.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtils.logTaggedInfo("JPush_receiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        }
        //cn.jpush.android.intent.NOTIFICATION_OPENED : 通知打开
        else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.logTaggedInfo("JPush_receiver", "[MyReceiver] 用户点击打开了通知");

            // Copying the broadcast bundle lets MainActivity read the notification's keys from its
            // own intent. A receiver has no activity context, so NEW_TASK is required to start an
            // activity from here. With CLEAR_TOP, if a MainActivity is already in the task, the
            // activities above it are finished.
            Intent intent2 = new Intent(context, MainActivity.class);

            /**
             * *     在发送广播的时候带过来的bundle
             */
            intent2.putExtras(bundle);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent2);
        }
        //  cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK : 富文本推送  暂不处理
        else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            if (bundle != null) {
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                LogUtils.logTaggedInfo("JPush_receiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + extra);
            }
        }
        // cn.jpush.android.intent.CONNECTION : 极光长连接的状态连接过程  暂不处理
        else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing, so an absent flag is logged as a
            // disconnected state.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtils.logTaggedInfo("JPush_receiver", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any action not matched above ends here, so registering this receiver for more
            // actions only adds log lines.
            LogUtils.logTaggedInfo("JPush_receiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
