/* Stand-in for JPush (cn.jpush.android): no push service runs here; only the members this app calls. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * The app's push callbacks. With no push service, only broadcasts sent on this device reach it:
 * "cn.jpush.android.intent.NOTIFICATION_OPENED" (extras cn.jpush.android.EXTRA, .NOTIFICATION_TITLE,
 * .ALERT) opens a notification and "cn.jpush.android.intent.REGISTRATION" (.REGISTRATION_ID)
 * reports a registration.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            NotificationMessage message = new NotificationMessage();
            message.msgId = extras.getString("cn.jpush.android.MSG_ID");
            message.notificationId = extras.getInt("cn.jpush.android.NOTIFICATION_ID");
            message.notificationTitle = extras.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            message.notificationContent = extras.getString("cn.jpush.android.ALERT");
            message.notificationExtras = extras.getString("cn.jpush.android.EXTRA");
            onNotifyMessageOpened(context, message);
        } else if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
            onRegister(context, extras.getString("cn.jpush.android.REGISTRATION_ID"));
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
