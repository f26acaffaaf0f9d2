/*
 * Listens for package broadcasts. Additions are logged, and removals are ignored. On a replace
 * install, an outdated stored version clears the app's shared preferences and then records the
 * current version code.
 */
package com.lanvito.takeoutfood.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CacheCleaner;
import com.lanvito.takeoutfood.utils.LogUtils;
import com.lanvito.takeoutfood.utils.SpUtils;

public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The data string is the package URI carried by the broadcast; it is used only in the
        // install log line.
        String packageName = intent.getDataString();
        //安装
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            LogUtils.logTaggedInfo("Package_Receiver", "监听安装---------------PACKAGE_ADDED" + packageName);
        }

        //覆盖安装
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            LogUtils.logTaggedInfo("Package_Receiver", "监听isAddVersion---------------" + SpUtils.getInt("App_Version_Code") + "-------" + AppUtils.getVersionCode());

            if (AppUtils.isVersionOutdated()) {

                // Clearing runs before the version is saved, so the new value is not wiped by the
                // clear.
                CacheCleaner.clearSharedPreferences(context);

                //保存一下这次的版本信息
                SpUtils.putString("App_Version_Code", AppUtils.getVersionCode());
            }

        }

        //卸载  暂时未用到
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {

        }
    }
}
