/*
 * Overrides the JPush SDK callbacks. Alias, tag and tag-check results are passed to the superclass
 * and logged, and a new registration id is stored under the push_code preference. A tapped
 * notification is routed by its extras: when the extras JSON parses into a JPushMessageBean and
 * the user is logged in, the bean goes to JpushTransparentActivity. In every other case
 * MainActivity is opened instead.
 */
package com.lanvito.takeoutfood.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvito.takeoutfood.bean.JPushMessageBean;
import com.lanvito.takeoutfood.ui.activity.JpushTransparentActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;

/**
 * 推送回调 通过要求功能而重写的方法
 */
public class LanvitoJPushMessageReceiver extends JPushMessageReceiver {
    //设置别名的回调
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtils.logTaggedInfo("LanvitoJPushMessageReceiver", "[MyReceiver] jPushMessage.getAlias() - " + jPushMessage.getAlias());
    }

    //查询标签状态的回调
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        LogUtils.logTaggedInfo("LanvitoJPushMessageReceiver", "[MyReceiver] jPushMessage.getTagCheckStateResult() - " + jPushMessage.getTagCheckStateResult());
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Only forwards to the superclass; nothing is logged or stored for mobile number results.
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 用户点击通知后对消息进行处理的回调方法
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // notificationExtras holds the extra fields of the tapped notification as a JSON string.
        // An empty string leaves the bean null and sends the user to MainActivity.
        String json = notificationMessage.notificationExtras;
        JPushMessageBean jPushMessageBean = null;
        // Any exception from parsing or from starting either activity is caught and dropped, so
        // the tap then opens nothing.
        try {
            //解析
            if (!TextUtils.isEmpty(json)) {
                jPushMessageBean = JsonUtils.fromJson3(json, JPushMessageBean.class);
            }
            // Example: valid extras with a logged-out user fail the second test, so MainActivity
            // opens with no message. Only both conditions together open JpushTransparentActivity
            // with the bean under the key message.
            if (jPushMessageBean != null && UserPrefs.isLoggedIn()) {
                Intent intent = new Intent(context, JpushTransparentActivity.class);
                intent.putExtra("message", jPushMessageBean);
                // The receiver context is not an activity, so NEW_TASK is needed for startActivity
                // to succeed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取用户推送注册
     */
    @Override
    public void onRegister(Context context, String s) {
        LogUtils.logTaggedInfo("LanvitoJPushMessageReceiver", "[MyReceiver] jPushMessage.registrationId - " + s);
        // An empty id is ignored, so a previously saved push_code is kept.
        if (!TextUtils.isEmpty(s)) {
            SpUtils.putString("push_code", s);
        }
    }

    /**
     * 设置标签
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtils.logTaggedInfo("LanvitoJPushMessageReceiver", "[MyReceiver] jPushMessage.getTags() - " + jPushMessage.getTags());
    }
}
