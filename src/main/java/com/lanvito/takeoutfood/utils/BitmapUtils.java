/*
 * Static helpers that decode, resample, rotate, rescale, letterbox and composite bitmaps, capture
 * views or the screen into bitmaps, and turn bitmaps into drawables, JPEG round-trips, Base64 text
 * or files under AppConstants.cacheDir. Several helpers build on one another: decodeSampledBitmap
 * reads the EXIF rotation, rotates, then re-encodes through compressBitmap; overlayBitmapBottom
 * scales its second image with scaleBitmap; compositePic builds a card from captureScreen and
 * sizes it with measureAndLayout. No state is kept between calls. Ownership matters:
 * letterboxBitmap recycles its input and overlayBitmapBottom recycles its second bitmap, so
 * callers must not use those bitmaps afterwards.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.View;

import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.config.AppConstants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 对Bitmap处理的工具类
 */
public class BitmapUtils {
    /**
     * Returns the image at pathName downsampled toward a 480x800 box, turned upright from its EXIF
     * tag and re-encoded as JPEG at quality 80. Returns null for an empty path or a file that
     * cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(String pathName) {
        if (TextUtils.isEmpty(pathName)) return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int inSampleSize = 1;
        float imageWidth = options.outWidth;
        float imageHeight = options.outHeight;
        float requestWidth = 480f;
        float requestHeight = 800f;
        // The sample factor follows the longer side. Example: 4000x3000 gives (int)(4000 / 480) =
        // 8, and 3000x4000 gives (int)(4000 / 800) = 5, which the decoder rounds down to 4 because
        // it only uses powers of two. A square image, or one already inside the box, keeps 1.
        if (imageWidth > imageHeight && imageWidth > requestWidth) {
            inSampleSize = (int) (imageWidth / requestWidth);
        } else if (imageWidth < imageHeight && imageHeight > requestHeight) {
            inSampleSize = (int) (options.outHeight / requestHeight);
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        options.inJustDecodeBounds = false;

        Bitmap bitmap;
        // Rotation happens before compression, so the JPEG round-trip keeps the upright image. For
        // 90 and 270 degrees, rotateBitmap swaps the width and height.
        int rotation = readExifRotation(pathName);
        if (rotation > 0) {
            bitmap = BitmapFactory.decodeFile(pathName, options);
            bitmap = rotateBitmap(rotation, bitmap);
        } else {
            bitmap = BitmapFactory.decodeFile(pathName, options);
        }

        if (bitmap == null) {
            return null;
        }

        // compressBitmap returns a new bitmap decoded from the JPEG bytes; the sampled bitmap is
        // not recycled here.
        return compressBitmap(bitmap, 80);
    }


    /**
     * Parses a size written as "W*H". Example: "750*1334" gives {750, 1334}, and a string without
     * '*' gives null. sizeString must be non-null, and NumberUtils.parseInt converts each part.
     */
    public static int[] parseSizeString(String sizeString) {
        int size[] = new int[2];
        // The character class makes '*' literal, because a bare "*" is not a valid regex.
        String split[] = sizeString.split("[*]");
        if (split.length > 1) {
            size[0] = NumberUtils.parseInt(split[0]);
            size[1] = NumberUtils.parseInt(split[1]);
            return size;
        }
        return null;
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees of rotation. Any other value,
     * including flipped orientations and a missing tag, gives 0. A file that cannot be read is
     * logged and also gives 0.
     */
    public static int readExifRotation(String pathName) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(pathName);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
            );
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            LogUtils.logError(e, e.getMessage());
        }
        return rotate;
    }

    /**
     * Wraps the bitmap with the application's Resources, so the drawable takes the app-wide
     * display metrics rather than an activity's; a null bitmap gives null.
     */
    public static Drawable toDrawable(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        Resources r = LanvitoApplication.getAppContext().getResources();
        return new BitmapDrawable(r, bitmap);
    }

    /**
     * Draws the view at its current size onto a white ARGB bitmap. The view must already have a
     * nonzero width and height, because Bitmap.createBitmap rejects zero sizes.
     */
    public static Bitmap drawViewToBitmap(View v) {
        int width, height;
        width = v.getWidth();
        height = v.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        /* 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, width, height);
        v.draw(c);

        return bitmap;
    }

    /**
     * Re-encodes the bitmap as JPEG with size as the quality (0 to 100) and decodes the bytes back
     * into a new bitmap, so any transparency is lost. The input is not recycled, and a null input
     * gives null.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int size) {
        if (bitmap == null)
            return null;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, size, outputStream);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(
                outputStream.toByteArray()
        );
        Bitmap newBitmap = BitmapFactory.decodeStream(inputStream, null, null);

        try {
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            LogUtils.logError(e, e.getMessage());
        }

        return newBitmap;
    }

    /**
     * Fits the bitmap inside targetWidth x targetHeight, keeps its aspect ratio and centers it,
     * leaving the rest of the ARGB target unpainted. Returns null for a null or recycled input. On
     * success it recycles origBitmap, so the caller must drop its reference.
     */
    public static Bitmap letterboxBitmap(Bitmap origBitmap, int targetWidth, int targetHeight) {
        if(origBitmap == null || origBitmap.isRecycled()) {
            return null;
        }
        final int origWidth = origBitmap.getWidth();
        final int origHeight = origBitmap.getHeight();

        final float scaleX = (float) targetHeight / origHeight;
        final float scaleY = (float) targetWidth / origWidth;
        // The smaller ratio makes the whole image fit. Example: a 400x200 source into 200x200
        // gives 1.0 from the heights and 0.5 from the widths, so scale is 0.5 and the scaled
        // bitmap is 200x100.
        final float scale = Math.min(scaleX, scaleY);

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        final Bitmap scaledBitmap = Bitmap.createBitmap(origBitmap, 0, 0, origWidth, origHeight, matrix, true);
        Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);


        float left = (float) ((double) (targetWidth - scaledBitmap.getWidth()) / 2);
        float top = (float) ((double) (targetHeight - scaledBitmap.getHeight()) / 2);
        // This centers the image. Example: a 200x100 scaled bitmap in a 200x200 target gets top =
        // (200 - 100) / 2 = 50.
        canvas.drawBitmap(scaledBitmap, left, top, null);

        // Recycling waits until after drawing, because Bitmap.createBitmap may return the source
        // object itself when the matrix leaves it unchanged.
        if(!origBitmap.isRecycled()) {
            origBitmap.recycle();
        }

        return targetBitmap;
    }

    /**
     * Returns a filtered copy rotated by rotate degrees; for 90 or 270 the width and height swap.
     * bitmap must be non-null and is not recycled.
     */
    public static Bitmap rotateBitmap(int rotate, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true
        );
    }

    /**
     * Copies the file byte for byte into AppConstants.cacheDir as newPath plus ".gif" or ".jpg",
     * creating the folder when missing and overwriting any file with that name. Failures are
     * logged, not thrown, so the caller gets no signal of success or failure.
     */
    public static void copyFileToAlbum(File file, String newPath, boolean isGif) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            File cacheDir = new File(AppConstants.cacheDir);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            String suffix = isGif ? ".gif" : ".jpg";
            File newFile = new File(AppConstants.cacheDir, newPath + suffix);
            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new BufferedOutputStream(new FileOutputStream(newFile));

            byte[] buf = new byte[1024 * 4];
            // Copies in 4 KB blocks until read returns -1 at end of file. Only len bytes of each
            // block are written, since the last read can be short.
            for (int len = bis.read(buf); len != -1; len = bis.read(buf)) {
                bos.write(buf, 0, len);
            }
            bis.close();
            bos.close();
        } catch (Exception e) {
            LogUtils.logError(e, e.getMessage());
        } finally {
            // These calls also run when an exception skips the explicit closes above, so the
            // streams are closed on the error path too.
            StorageUtils.closeQuietly(bis);
            StorageUtils.closeQuietly(bos);
        }

    }

    /**
     * Returns the same cache folder that copyFileToAlbum writes to, creating it when missing.
     */
    public static File getImageDir() {
        File cacheDir = new File(AppConstants.cacheDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }


    /**
     * Decodes the image at path and draws bitmap2 along its bottom edge on a white canvas of the
     * decoded size, with bitmap2 scaled to the same width and its aspect ratio kept. Returns null
     * when bitmap2 is null or the file cannot be decoded; on success bitmap2 is recycled.
     */
    public static Bitmap overlayBitmapBottom(String path, Bitmap bitmap2, Context context) {
        if (bitmap2 == null) {
            return null;
        }

        // The screen height minus the visible height. It only shrinks the height used to choose
        // the sample size; the drawn canvas keeps the full decoded height.
        int statusBarHeight = ScreenUtils.getScreenHeight(context) - ScreenUtils.getVisibleHeight(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight - statusBarHeight;
        int scale = 1;
        // Doubles the sample until the pixel count is at most 1048576. Example: 1080 wide and 2260
        // tall after the subtraction gives 2440800 at scale 1, then 540 * 2260 / 2 = 610200 at
        // scale 2, so scale ends at 2.
        while (width / scale * height / scale > 1048576) {
            scale *= 2;
        }
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        Bitmap bitmap1 = BitmapFactory.decodeFile(path, options);
        if (bitmap1 == null) {
            return null;
        }
        // rate is the overlay's width over the base's width, so dividing the overlay height by it
        // keeps the aspect. Example: a 1080x300 overlay on a 540-wide base gives rate 2.0 and a
        // 540x150 overlay.
        double rate = 1.0 * bitmap2.getWidth() / bitmap1.getWidth();
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap2, bitmap1.getWidth(), (int) (1.00 * bitmap2.getHeight() / rate));
        Bitmap bitmapBg = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmapBg);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap1, new Matrix(), paint);
        // The overlay's top is set so that its bottom edge meets the base's bottom edge.
        canvas.drawBitmap(scaledBitmap, 0, bitmap1.getHeight() - scaledBitmap.getHeight(), paint);
        bitmap2.recycle();
        return bitmapBg;
    }

    /**
     * Decodes a raw resource by id and returns null if the data is not a decodable image. The
     * stream is closed in finally, even when decoding throws.
     */
    public static Bitmap decodeRawResource(Context context, int id) {
        InputStream is = context.getResources().openRawResource(id);
        try {
            return BitmapFactory.decodeStream(is);
        } finally {
            StorageUtils.closeQuietly(is);
        }
    }


    /**
     * Stretches to newWidth x newHeight with separate x and y factors, so the aspect ratio changes
     * unless the two ratios match. origin must be non-null and is not recycled.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        float scaleWidth = ((float) newWidth) / origin.getWidth();
        float scaleHeight = ((float) newHeight) / origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap
                .createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(),
                              matrix, true
                );
    }


    /**
     * Copies the view's drawing cache into a new bitmap. It turns caching on with a transparent
     * background, then restores both settings afterwards. Returns null when the cache cannot be
     * built.
     */
    public static Bitmap captureViewCache(View view) {
        view.clearFocus();
        view.setPressed(false);

        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        // A cache built earlier with a nonzero background color is discarded, so the new cache is
        // built on the transparent background.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            // Both saved settings are also restored on this early return.
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
            return null;
        }

        // The copy is needed because the cache bitmap belongs to the view and is destroyed just
        // below.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    /**
     * 按给定宽度（精确）和最大高度测量并布局View
     */
    public static void measureAndLayout(View view, int width, int height) {
        // The first layout gives the view its target bounds before measuring. The second layout
        // uses the measured size, with the width exact and the height at most the given height.
        view
                .layout(0, 0, width, height);
        view
                .measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec
                        .makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view
                .layout(0, 0, view
                        .getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Captures the decor view's drawing cache at the display width. It cuts off a top strip of
     * DensityUtils2.dp2px(58f) pixels and keeps the rest down to the display height.
     */
    public static Bitmap captureScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.buildDrawingCache();
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        //得到屏幕的宽高
        Display disp = activity.getWindowManager().getDefaultDisplay();
        int windth = disp.getWidth();
        int height = disp.getHeight();
        int top = 0;
        int bottom = 0;

        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, DensityUtils2.dp2px(58f) + top, windth,
                                            height - bottom - DensityUtils2.dp2px(58f)
        );
        view.destroyDrawingCache();

        return bitmap;
    }

    /**
     * Encodes as JPEG at quality 100, then as Base64 with the DEFAULT flag, which inserts line
     * breaks in long output. bitmap must be non-null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }

    /** toDrawable under the name some callers use. */
    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return toDrawable(bitmap);
    }

    /**
     * The whole content of a scrolling view (its first child at full height, on white), or the
     * view itself when it has no child.
     */
    public static Bitmap captureView(android.view.ViewGroup scrollView) {
        View content = scrollView.getChildCount() > 0 ? scrollView.getChildAt(0) : scrollView;
        // Each side is at least 1, because Bitmap.createBitmap rejects a zero size, as for a view
        // not yet laid out.
        int width = Math.max(1, content.getWidth());
        int height = Math.max(1, content.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }

    /**
     * The share card of a page: the page as it shows now, with the mini-program code in its
     * bottom-right corner, laid out at width x height.
     */
    public static View compositePic(Activity activity, Bitmap code, int width, int height) {
        android.widget.FrameLayout card = new android.widget.FrameLayout(activity);
        card.setBackgroundColor(Color.WHITE);
        android.widget.ImageView page = new android.widget.ImageView(activity);
        page.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        // If capturing the screen fails, the page is left empty and the card shows only its white
        // background and the code.
        try {
            page.setImageBitmap(captureScreen(activity));
        } catch (Exception e) {
            page.setImageDrawable(null);
        }
        card.addView(page, new android.widget.FrameLayout.LayoutParams(width, height));
        // The code is a square with sides a quarter of the shorter card side. Example: 800x600
        // gives 150x150.
        int codeSize = Math.min(width, height) / 4;
        android.widget.ImageView codeView = new android.widget.ImageView(activity);
        codeView.setImageBitmap(code);
        android.widget.FrameLayout.LayoutParams codeParams = new android.widget.FrameLayout.LayoutParams(codeSize, codeSize,
                android.view.Gravity.END | android.view.Gravity.BOTTOM);
        card.addView(codeView, codeParams);
        // The card is only measured and laid out, not attached to a window, so the caller can draw
        // it directly into a bitmap.
        measureAndLayout(card, width, height);
        return card;
    }
}
