/*
 * Hands an activity start to a LoginRedirectTask posted on a Handler bound to the calling thread's
 * Looper, so the login check runs when the task runs, not at call time.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class DelayedLauncher {

    public static void startLater(Context context, Intent targetIntent) {
        // 延迟 700 毫秒后启动目标页面，未登录时先转到登录页
        new Handler().postDelayed(new LoginRedirectTask(context, targetIntent), 700);
    }
}
