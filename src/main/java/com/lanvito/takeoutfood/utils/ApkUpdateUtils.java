/*
 * Saves a downloaded update package as lanvito.apk in the app's external files folder upgrade_apk
 * and hands it to the system installer. saveApk empties that folder before writing, so only the
 * newest download stays; getApkFile and isApkDownloaded point at the same fixed path. installApk
 * gives the file to the installer through this app's FileProvider on newer platforms, or as a
 * plain file URI on older ones.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.lanvito.takeoutfood.LanvitoApplication;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class ApkUpdateUtils {

    public static File saveApk(InputStream input) {
        clearOldApks();
        File file = getApkFile();
        // Returns null when copying fails, so callers must check the result before installing.
        if (StorageUtils.copyStreamToFile(file, input)) {
            return file;
        }
        return null;
    }

    public static File getApkFile() {
        return new File(getApkDir(), "lanvito.apk");
    }

    public static File getApkDir() {
        return LanvitoApplication.getAppContext().getExternalFilesDir("upgrade_apk");
    }

    public static String getFileProviderAuthority() {
        try {
            PackageManager packageManager = LanvitoApplication.getAppContext().getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(
                    LanvitoApplication.getAppContext().getPackageName(),
                    PackageManager.GET_PROVIDERS);
            // Picks the first FileProvider whose authority ends in ".bga_update.file_provider" and
            // skips any other; null comes back when none matches or the package lookup fails.
            for (ProviderInfo provider : info.providers) {
                if (FileProvider.class.getName().equals(provider.name)) {
                    // check fileprovider is ours
                    if (provider.authority.endsWith(".bga_update" + ".file_provider")) {
                        return provider.authority;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    public static boolean isApkDownloaded() {
        File apkFile = getApkFile();
        // Only existence is checked, not size or content.
        if (apkFile.exists()) {
            return true;
        } else {
            return false;
        }
    }

    public static void installApk(File apkFile) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // SDK_INT above M means 24 or later, where the installer gets a content URI plus a read
        // grant instead of a file path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//24

            Uri uri = FileProvider.getUriForFile(LanvitoApplication.getAppContext(), getFileProviderAuthority(), apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        List<ResolveInfo> resolveInfoList = LanvitoApplication.getAppContext().getPackageManager().queryIntentActivities(intent, 0);
        // Starts the installer only when some activity can handle the intent; otherwise the call
        // quietly does nothing.
        if (resolveInfoList.size() > 0) {
            LanvitoApplication.getAppContext().startActivity(intent);
        }
    }

    public static void clearOldApks() {
        File apkDir = getApkDir();
        // A missing or empty folder is left alone; otherwise the whole folder is passed to
        // deleteFileOrDirectory.
        if (apkDir == null || apkDir.listFiles() == null || apkDir.listFiles().length == 0) {
            return;
        }
        StorageUtils.deleteFileOrDirectory(apkDir);
    }
}
