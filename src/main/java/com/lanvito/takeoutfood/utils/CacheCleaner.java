/*
 * Empties app storage areas by deleting the entries directly inside each directory: internal
 * cache, external cache when storage is mounted, databases, shared preferences and files, plus any
 * extra paths given. Each clear method resolves one directory and hands it to deleteFilesIn, which
 * skips a null, missing or non-directory path.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.lanvito.takeoutfood.LanvitoApplication;

import java.io.File;

public class CacheCleaner {
    public static void clearDatabases(Context context) {
        File dir = new File("/data/data/" + context.getPackageName() + "/databases");
        deleteFilesIn(dir);
    }


    /**
     * 清除外部缓存目录中的文件（不会删除目录本身）
     */
    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = context.getExternalCacheDir();
            deleteFilesIn(dir);
        }
    }

    public static void clearFilesDir(Context context) {
        deleteFilesIn(context.getFilesDir());
    }

    public static void clearCacheDir(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    public static void clearSharedPreferences(Context context) {
        // Clearing through the editor also empties the in-memory copy of "lanvito". Deleting the
        // file alone would leave it. commit writes synchronously before the files are removed.
        SharedPreferences.Editor editor = LanvitoApplication.getAppContext().getSharedPreferences("lanvito", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        // After the commit, every preferences file in shared_prefs is deleted, not only the
        // "lanvito" one.
        File dir = new File("/data/data/" + context.getPackageName() + "/" + "shared_prefs");
        deleteFilesIn(dir);
    }

    public static void clearPath(String path) {
        deleteFilesIn(new File(path));
    }


    /**
     * Runs every clear step in this order, then clears each extra path; with no extra paths the
     * loop does nothing.
     */
    public static void clearAll(Context context, String... path) {
        clearCacheDir(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPreferences(context);
        clearFilesDir(context);
        for (String p : path) {
            clearPath(p);
        }
    }


    /**
     * Only the direct children of dir are removed; File.delete removes files and empty
     * directories, so a non-empty subdirectory stays, and a failed delete is not reported.
     */
    private static void deleteFilesIn(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] subdirs = dir.listFiles();
            for (File subdir : subdirs) {
                subdir.delete();
            }
        }
    }
}
