/*
 * Checks Android runtime permissions for an Activity. If any permission is missing, it asks for
 * those permissions. When everything is already granted it calls onPermissionGranted at once and
 * returns true. Otherwise it starts the system request and returns false. The user's answer then
 * arrives in the Activity's onRequestPermissionsResult, not in this class.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：具备App权限验证的类<br/>
 */
public class PermissionRequester {

    private final String tag = "PermissionUtil";
    private int requestCode = 153;

    /**
     * Collects every permission that is not granted, plus any for which the platform says a
     * rationale should be shown. Only these are requested.
     */
    private List<String> findDeniedPermissions(String[] permissions, Activity activity) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                needRequestPermissonList.add(perm);
            }
        }

        return needRequestPermissonList;
    }

    /**
     * 检测是否拥有某些权限
     *
     * @return 已拥有所有权限则成功处理，否则开始请求权限
     */
    public boolean requestPermissions(String[] permissions, int code, Activity activity) {
        // The code is kept in a field, so the most recent call decides the code that
        // onPermissionGranted receives.
        requestCode = code;
        if (hasAllPermissions(permissions, activity)) {
            onPermissionGranted(requestCode);
            return true;
        } else {
            List<String> needRequestPermission = findDeniedPermissions(permissions, activity);
            // This path does not call onPermissionGranted; the grant has to be handled where the
            // Activity gets the request result.
            ActivityCompat.requestPermissions(activity, needRequestPermission.toArray(
                    new String[needRequestPermission.size()]), requestCode);
            return false;
        }
    }

    /**
     * 是否有权限
     */
    private boolean hasAllPermissions(String[] permissions, Activity activity) {
        // Before Android 6.0 (API 23), permissions are granted at install time, so everything
        // counts as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                // 有一个权限没有通过,需要申请
                return false;
            }
        }

        // 所有的权限都授予了
        return true;
    }

    /**
     * 默认回调:从请求权限成功回调
     */
    public void onPermissionGranted(int requestCode) {
        // The default only logs the request code. The method is public and not final, so a
        // subclass can override it to act on the grant.
        LogUtils.logTaggedDebug(tag, "获取权限成功=" + requestCode);
    }

}
