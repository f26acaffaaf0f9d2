/*
 * File and storage helpers that choose and create cache directories, copy streams to files,
 * measure and empty directories, format byte counts, save bitmaps to the gallery and turn a picked
 * image into a readable File. getCacheDirectory tries getExternalCacheDirectory and falls back to
 * getInternalCacheDirectory, and the stream and bitmap writers release their streams through
 * closeQuietly. Failures are logged or printed rather than thrown, so callers learn of them only
 * through a false or null result, or in some methods not at all.
 */
package com.lanvito.takeoutfood.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

public class StorageUtils {
    public StorageUtils() {
    }

    /**
     * Copies is into f in 1 KB chunks and returns true on success. Both streams are closed in
     * every case, including the caller's input stream; on failure the partial file is only marked
     * for deletion at VM exit, not removed at once.
     */
    public static boolean copyStreamToFile(File f, InputStream is) {
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(f);
            byte[] buffer = new byte[1024];

            int len;
            while((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            fos.flush();
            return true;
        } catch (Exception e) {
            if (f != null && f.exists()) {
                f.deleteOnExit();
            }

            LogUtils.logError(e, e.getMessage());
            return false;
        } finally {
            closeQuietly(fos);
            closeQuietly(is);
        }
    }

    public static File getExternalCacheDirectory(Context context, String cacheDir) {
        File appCacheDir = null;
        // Requires the storage state "mounted"; otherwise null is returned, which
        // getCacheDirectory takes as the cue to use internal storage.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            if (TextUtils.isEmpty(cacheDir)) {
                appCacheDir = context.getExternalCacheDir();
            } else {
                // A non-empty cacheDir selects the app's external files dir of that name rather
                // than the cache dir.
                appCacheDir = context.getExternalFilesDir(cacheDir);
            }

            if (appCacheDir == null) {
                // Fallback when the context returns null: a path built by hand under the storage
                // root, ending in /cache/ plus cacheDir.
                appCacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/" + cacheDir);
            }

            if (appCacheDir == null) {
                Log.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                Log.e("getExternalDirectory", "getExternalDirectory fail ,the reason is make directory fail !");
            }
        } else {
            Log.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }

        return appCacheDir;
    }

    public static File getInternalCacheDirectory(Context context, String cacheDir) {
        File appCacheDir = null;
        if (TextUtils.isEmpty(cacheDir)) {
            appCacheDir = context.getCacheDir();
        } else {
            // A non-empty name is placed under the files dir, not the cache dir, and is created if
            // missing.
            appCacheDir = new File(context.getFilesDir(), cacheDir);
        }

        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Log.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
        }

        return appCacheDir;
    }

    public static long getDirectorySize(File dir) {
        long value = 0L;

        try {
            // A null listing, for a non-directory or unreadable path, throws at fList.length and
            // is caught, so that path counts as 0.
            File[] fList = dir.listFiles();

            for(int i = 0; i < fList.length; ++i) {
                value += fList[i].isDirectory() ? getDirectorySize(fList[i]) : fList[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Removes every plain file under the given path at any depth, while directories, including the
     * top one, are kept, so a tree ends up as empty folders; a plain-file argument is deleted
     * directly.
     */
    public static void deleteFileOrDirectory(File file) {
        try {
            if (file != null && file.exists()) {
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    if (children != null && children.length > 0) {
                        for (File child : children) {
                            if (child.exists()) {
                                if (child.isDirectory()) {
                                    deleteFileOrDirectory(child);
                                } else {
                                    child.delete();
                                }
                            }
                        }
                    }
                } else {
                    file.delete();
                }

            }
        } catch (Exception e) {
            LogUtils.logError(e, e.getMessage());
        }
    }

    /**
     * Null is ignored and an IOException from close is only logged, so this can run in finally
     * blocks without throwing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtils.logError(e, e.getMessage());
            }
        }

    }

    public static File getCacheDirectory(Context context, String cacheDir) {
        File appCacheDir = null;
        appCacheDir = getExternalCacheDirectory(context, cacheDir);
        // External storage is preferred; the internal location is used only when external returns
        // null, as it does when storage is not mounted.
        if (appCacheDir == null) {
            appCacheDir = getInternalCacheDirectory(context, cacheDir);
        }

        if (appCacheDir == null) {
            Log.e("getCacheDirectory", "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Log.e("getCacheDirectory", "getCacheDirectory fail ,the reason is make directory fail !");
        }

        return appCacheDir;
    }

    /**
     * Divides by 1024 per step and uses the first unit whose value is under 1024, rounding to two
     * places with mode 4 (half up); e.g. 1536 gives "1.50KB", while 512 stays "512.0B" without
     * rounding.
     */
    public static String formatFileSize(double size) {
        double kiloByte = size / 1024.0D;
        if (kiloByte < 1.0D) {
            return size + "B";
        } else {
            double megaByte = kiloByte / 1024.0D;
            if (megaByte < 1.0D) {
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
                return result1.setScale(2, 4).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024.0D;
                if (gigaByte < 1.0D) {
                    BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                    return result2.setScale(2, 4).toPlainString() + "MB";
                } else {
                    double teraBytes = gigaByte / 1024.0D;
                    if (teraBytes < 1.0D) {
                        BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                        return result3.setScale(2, 4).toPlainString() + "GB";
                    } else {
                        BigDecimal result4 = new BigDecimal(teraBytes);
                        return result4.setScale(2, 4).toPlainString() + "TB";
                    }
                }
            }
        }
    }

    /**
     * Writes a quality-100 JPEG named by the current millis into "lanvito" under the external
     * storage root. Any failure is only printed, and nothing is reported to the caller.
     */
    public static void saveBitmapToGallery(Context context, Bitmap photo) {
        File galleryPath = new File(Environment.getExternalStorageDirectory(), "lanvito");
        if (!galleryPath.exists()) {
            galleryPath.mkdir();
        }

        String photoname = System.currentTimeMillis() + ".jpg";
        File file = new File(galleryPath, photoname);

        FileOutputStream fileOS = null;
        try {
            fileOS = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fileOS);
            fileOS.flush();
            fileOS.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOS);
        }

        try {
            // Besides the file written above, MediaStore.insertImage stores the bitmap again under
            // photoname; a failure here is only printed.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), photo, photoname, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(file.getAbsolutePath())));
    }

    public static File getImageFile(ImageItem mediaFile, Context context) {
        // From API 29 the picked item is read through its Uri; on older versions its file path is
        // used directly.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri uri = mediaFile.getUri();
            if (uri == null) {
                return null;
            } else {
                if (uri.getScheme().equals("file")) {
                    return new File(uri.getPath());
                }

                if (uri.getScheme().equals("content")) {
                    ContentResolver resolver = context.getContentResolver();
                    // The name is the current time plus 1000 to 2000 random milliseconds (e.g.
                    // 1370 when random returns 0.37), followed by the extension MimeTypeMap gives
                    // for the resolver's MIME type.
                    long time = System.currentTimeMillis() + Math.round((1.0D + Math.random()) * 1000.0D);
                    String name = time + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));

                    File copied = null;
                    InputStream fis = null;
                    FileOutputStream fos = null;
                    File file = null;
                    try {
                        fis = resolver.openInputStream(uri);
                        file = new File(context.getCacheDir().getAbsolutePath(), name);
                        fos = new FileOutputStream(file);
                        FileUtils.copy(fis, fos);
                        // the copy is still returned if closing the streams fails
                        copied = file;
                        fos.close();
                        fis.close();
                        return file;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        closeQuietly(fos);
                        closeQuietly(fis);
                    }
                    // Reached after an IOException: if the copy had not finished, the partial file
                    // is deleted and null is returned.
                    if (copied == null && file != null && file.exists()) {
                        file.delete();
                    }
                    return copied;
                }

                // Schemes other than file and content give null.
                return null;
            }
        } else {
            return new File(mediaFile.getPath());
        }
    }
}
