package com.lanvito.takeoutfood.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files behind the avatar photo: where the camera writes it, a file for a picked uri, and turning
 * the photo upright before it is compressed and uploaded.
 */
public final class FileUtils2 {

    /** The uri createImageUri made last: where the camera is to write the next photo. */
    private static Uri lastImageUri;

    private FileUtils2() {
    }

    public static Uri lastImageUri() {
        return lastImageUri;
    }

    /** A new, empty jpg under the app's external files (dirName) that the camera can write through the FileProvider. */
    public static Uri createImageUri(Context context, String name, String dirName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, dirName);
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        try {
            lastImageUri = FileProvider.getUriForFile(context, ApkUpdateUtils.getFileProviderAuthority(), file);
        } catch (IllegalArgumentException e) {
            lastImageUri = Uri.fromFile(file);
        }
        return lastImageUri;
    }

    /** The file behind a uri: the file itself for file:// and our own FileProvider, else a copy in the cache. */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return new File(uri.getPath());
        File own = ownProviderFile(context, uri);
        if (own != null) return own;
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out;
        } catch (Exception e) {
            LogUtils.logError(e, e.getMessage());
            return null;
        }
    }

    public static File getFileFromUri(Context context, Uri uri) {
        return uriToFile(context, uri);
    }

    /**
     * Rotates the photo behind the uri upright, as its EXIF orientation says; other photos stay as they are.
     * Returns the file that then holds the photo (for another app's uri, the cache copy uriToFile made, which is
     * the one turned), or null when there is none.
     */
    public static File processImageUri(Context context, Uri uri) {
        File file = uriToFile(context, uri);
        if (file == null || !file.exists() || file.length() == 0) return file;
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees == 0) return file;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) return file;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            try (OutputStream os = new FileOutputStream(file)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        } catch (Exception e) {
            LogUtils.logError(e, e.getMessage());
        }
        return file;
    }

    private static File ownProviderFile(Context context, Uri uri) {
        if (!TextUtils.equals(uri.getAuthority(), ApkUpdateUtils.getFileProviderAuthority())) return null;
        // file_paths.xml: "files" is the external files root.
        String path = uri.getPath();
        if (path == null || !path.startsWith("/files/")) return null;
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        return new File(base, path.substring("/files/".length()));
    }
}
