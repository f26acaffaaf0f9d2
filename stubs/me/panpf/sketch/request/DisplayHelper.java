/* Replacement for Sketch (me.panpf.sketch): only the members this app calls. */
package me.panpf.sketch.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.WeakHashMap;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;

/**
 * One display request: reads the image from a file path or an http(s) URL off the main thread,
 * decodes it (GIFs animated when the options ask for it) and sets it on the view, telling the
 * view's DisplayListener how it went.
 */
public class DisplayHelper {
    /** The latest uri asked of each view, so an older answer does not replace a newer one. */
    private static final Map<SketchImageView, String> LATEST = new WeakHashMap<>();
    private final String uri;
    private final SketchImageView view;
    private final DisplayOptions options;

    public DisplayHelper(String uri, SketchImageView view) {
        this.uri = uri;
        this.view = view;
        this.options = view.getOptions();
    }

    public DisplayHelper decodeGifImage() {
        options.setDecodeGifImage(true);
        return this;
    }

    public DisplayHelper commit() {
        final DisplayListener listener = view.getDisplayListener();
        final Handler main = new Handler(Looper.getMainLooper());
        LATEST.put(view, uri);
        if (options.getLoadingImage() != 0) {
            view.setImageResource(options.getLoadingImage());
        }
        if (listener != null) {
            listener.onStarted();
        }
        if (uri == null || uri.trim().isEmpty()) {
            fail(listener, ErrorCause.URI_INVALID);
            return this;
        }
        final boolean network = uri.startsWith("http://") || uri.startsWith("https://");
        // Each request reads and decodes the whole image at full size on a new thread, with no
        // memory or disk cache, where Sketch caches and scales to the view; a replaced request
        // still runs to the end and is only dropped once posted back.
        new Thread(() -> {
            byte[] bytes;
            try {
                bytes = read(network);
            } catch (IOException e) {
                main.post(() -> fail(listener, ErrorCause.DOWNLOAD_FAIL));
                return;
            }
            final Drawable drawable = decode(bytes);
            final BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            main.post(() -> {
                if (drawable == null) {
                    fail(listener, ErrorCause.DECODE_FAIL);
                    return;
                }
                if (!uri.equals(LATEST.get(view))) {
                    if (listener != null) {
                        listener.onCanceled(CancelCause.BE_REPLACED);
                    }
                    return;
                }
                view.setImageDrawable(drawable);
                if (drawable instanceof android.graphics.drawable.Animatable) {
                    ((android.graphics.drawable.Animatable) drawable).start();
                }
                if (listener != null) {
                    listener.onCompleted(drawable, network ? ImageFrom.NETWORK : ImageFrom.LOCAL,
                            new ImageAttrs(bounds.outMimeType, bounds.outWidth, bounds.outHeight));
                }
            });
        }, "sketch").start();
        return this;
    }

    private void fail(DisplayListener listener, ErrorCause cause) {
        if (options.getErrorImage() != 0) {
            view.setImageResource(options.getErrorImage());
        }
        if (listener != null) {
            listener.onError(cause);
        }
    }

    private byte[] read(boolean network) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        if (network) {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(uri.startsWith("file://") ? new File(uri.substring(7)) : new File(uri));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private Drawable decode(byte[] bytes) {
        boolean gif = bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
        if (gif && options.isDecodeGifImage()) {
            try {
                // Animated GIFs come from the platform's ImageDecoder here (API 28 and up, hence
                // the LinkageError catch), not from Sketch's own GIF drawable.
                return ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)));
            } catch (Exception | LinkageError e) {
                // falls back to the first frame below
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap);
    }
}
