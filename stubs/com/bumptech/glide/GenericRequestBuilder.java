// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one request builder behind DrawableTypeRequest, DrawableRequestBuilder, BitmapTypeRequest and
 * GifTypeRequest (unlike the real GenericRequestBuilder, it has only the transcode type parameter).
 * into(...) shows the placeholder, loads the model
 * (http/https URL, file path, File, Uri, resource id) on a background thread with a disk and a
 * memory cache, decodes it at the target's size, applies the transformations and hands the result
 * to the target on the main thread, or the error drawable when the load fails.
 */
public class GenericRequestBuilder<TranscodeType> {
    static final int DRAWABLE = 0, BITMAP = 1;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
            (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The request running for each ImageView or target, so a new one cancels it. */
    private static final Map<Object, Request> RUNNING = new WeakHashMap<>();

    final RequestManager manager;
    final Object model;
    final int kind;
    int placeholderId;
    int errorId;
    int width;
    int height;
    List<Transformation> transformations;
    RequestListener listener;
    DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESULT;
    boolean skipMemoryCache;
    Key signature;

    GenericRequestBuilder(RequestManager manager, Object model, int kind) {
        this.manager = manager;
        this.model = model;
        this.kind = kind;
    }

    GenericRequestBuilder(GenericRequestBuilder<?> other, int kind) {
        this(other.manager, other.model, kind);
        placeholderId = other.placeholderId;
        errorId = other.errorId;
        width = other.width;
        height = other.height;
        transformations = other.transformations;
        listener = other.listener;
        diskCacheStrategy = other.diskCacheStrategy;
        skipMemoryCache = other.skipMemoryCache;
        signature = other.signature;
    }

    public GenericRequestBuilder<TranscodeType> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public GenericRequestBuilder<TranscodeType> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public GenericRequestBuilder<TranscodeType> centerCrop() {
        return transform(new CenterCrop(manager.context()));
    }

    public GenericRequestBuilder<TranscodeType> fitCenter() {
        return transform(new FitCenter(manager.context()));
    }

    /** Resources are shown without animation anyway. */
    public GenericRequestBuilder<TranscodeType> dontAnimate() {
        return this;
    }

    public GenericRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public GenericRequestBuilder<TranscodeType> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public GenericRequestBuilder<TranscodeType> listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public GenericRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public GenericRequestBuilder<TranscodeType> signature(Key signature) {
        this.signature = signature;
        return this;
    }

    /** Replaces the transformations set before (centerCrop() is one too), as in Glide. */
    public GenericRequestBuilder<TranscodeType> transform(Transformation... transformations) {
        this.transformations = new ArrayList<>(Arrays.asList(transformations));
        return this;
    }

    public Target into(ImageView view) {
        return into(new ImageViewTarget(view));
    }

    public Target into(Target target) {
        // The running request is tracked in RUNNING under the ImageView, not in the view's tag as
        // in Glide 3, so the app's own setTag on that view does not clash with it here.
        Object key = target instanceof ImageViewTarget ? ((ImageViewTarget) target).view : target;
        Request previous = RUNNING.remove(key);
        if (previous != null) {
            previous.cancelled = true;
        }
        Request request = new Request(this, target);
        RUNNING.put(key, request);
        target.onLoadStarted(drawable(placeholderId));
        manager.start(request);
        return target;
    }

    Drawable drawable(int resourceId) {
        if (resourceId == 0) {
            return null;
        }
        try {
            return manager.context().getResources().getDrawable(resourceId, manager.context().getTheme());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** One load of a model into one target. */
    static final class Request implements Runnable {
        final GenericRequestBuilder<?> options;
        final Target target;
        final List<Transformation> transformations;
        volatile boolean cancelled;

        Request(GenericRequestBuilder<?> options, Target target) {
            this.options = options;
            this.target = target;
            this.transformations = options.transformations;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // A null model reaches the listener as a NullPointerException here; Glide 3 reports it
            // with a null exception.
            if (options.model == null) {
                fail(new NullPointerException("model is null"));
                return;
            }
            // Any target other than an ImageView loads at original size unless override was set;
            // Glide 3 asks the target for its size through getSize.
            if (options.width != 0 || options.height != 0 || !(target instanceof ImageViewTarget)) {
                load(options.width == 0 ? Target.SIZE_ORIGINAL : options.width,
                        options.height == 0 ? Target.SIZE_ORIGINAL : options.height);
                return;
            }
            ImageView view = ((ImageViewTarget) target).view;
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                load(view.getWidth(), view.getHeight());
                return;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int w = size(params == null ? 0 : params.width);
            int h = size(params == null ? 0 : params.height);
            if (w != 0 && h != 0) {
                load(w, h);
                return;
            }
            // Waits for the view to be laid out, as Glide does.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    v.removeOnLayoutChangeListener(this);
                    if (!cancelled) {
                        load(r - l > 0 ? r - l : Target.SIZE_ORIGINAL, b - t > 0 ? b - t : Target.SIZE_ORIGINAL);
                    }
                }
            });
        }

        private static int size(int param) {
            return param > 0 ? param : param == ViewGroup.LayoutParams.WRAP_CONTENT ? Target.SIZE_ORIGINAL : 0;
        }

        void load(int w, int h) {
            List<Transformation> applied = transformations;
            if (applied == null && target instanceof ImageViewTarget && w > 0 && h > 0) {
                ImageView.ScaleType scaleType = ((ImageViewTarget) target).view.getScaleType();
                if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                    applied = Arrays.<Transformation>asList(new CenterCrop(options.manager.context()));
                } else if (scaleType == ImageView.ScaleType.FIT_CENTER || scaleType == ImageView.ScaleType.FIT_START
                        || scaleType == ImageView.ScaleType.FIT_END) {
                    applied = Arrays.<Transformation>asList(new FitCenter(options.manager.context()));
                }
            }
            StringBuilder key = new StringBuilder().append(options.model).append('|').append(w).append('x').append(h)
                    .append('|').append(options.signature);
            if (applied != null) {
                for (Transformation transformation : applied) {
                    key.append('|').append(transformation.getId());
                }
            }
            String cacheKey = key.toString();
            Bitmap cached = options.skipMemoryCache ? null : MEMORY.get(cacheKey);
            if (cached != null) {
                succeed(cached, true);
                return;
            }
            final List<Transformation> steps = applied;
            EXECUTOR.execute(() -> {
                if (cancelled) {
                    return;
                }
                try {
                    Bitmap bitmap = decode(options.manager.context(), options.model, w, h, options.diskCacheStrategy,
                            options.signature);
                    if (steps != null) {
                        for (Transformation transformation : steps) {
                            bitmap = (Bitmap) transformation.transform(bitmap, w, h);
                        }
                    }
                    if (!options.skipMemoryCache) {
                        MEMORY.put(cacheKey, bitmap);
                    }
                    Bitmap result = bitmap;
                    new Handler(Looper.getMainLooper()).post(() -> succeed(result, false));
                } catch (Exception | OutOfMemoryError e) {
                    new Handler(Looper.getMainLooper()).post(() -> fail(e instanceof Exception ? (Exception) e : new IOException(e)));
                }
            });
        }

        private boolean gone() {
            return cancelled || options.manager.gone();
        }

        @SuppressWarnings("unchecked")
        void succeed(Bitmap bitmap, boolean fromMemory) {
            if (gone()) {
                return;
            }
            done();
            Object resource = options.kind == BITMAP ? bitmap
                    : new GlideDrawable(options.manager.context().getResources(), bitmap);
            if (options.listener != null
                    && options.listener.onResourceReady(resource, options.model, target, fromMemory, true)) {
                return;
            }
            target.onResourceReady(resource, (GlideAnimation) null);
        }

        @SuppressWarnings("unchecked")
        void fail(Exception e) {
            if (gone()) {
                return;
            }
            done();
            if (options.listener != null && options.listener.onException(e, options.model, target, true)) {
                return;
            }
            Drawable error = options.drawable(options.errorId);
            target.onLoadFailed(e, error != null ? error : options.drawable(options.placeholderId));
        }

        private void done() {
            Object key = target instanceof ImageViewTarget ? ((ImageViewTarget) target).view : target;
            if (RUNNING.get(key) == this) {
                RUNNING.remove(key);
            }
        }
    }

    static Bitmap decode(Context context, Object model, int w, int h, DiskCacheStrategy strategy, Key signature)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        if (model instanceof Integer) {
            int id = (Integer) model;
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), id, bounds);
            if (bounds.outWidth <= 0) {
                // Not a bitmap (a vector or shape drawable): draw it.
                Drawable drawable = context.getResources().getDrawable(id, context.getTheme());
                int dw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(w, 1);
                int dh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(h, 1);
                Bitmap bitmap = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, dw, dh);
                drawable.draw(new Canvas(bitmap));
                return bitmap;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds, w, h);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode resource " + id);
            }
            return bitmap;
        }
        byte[] data = source(context, model, strategy, signature, null);
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode image: " + model);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds, w, h);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + model);
        }
        return bitmap;
    }

    /** The largest power of two that keeps the image at least as big as the target. */
    private static int sampleSize(BitmapFactory.Options bounds, int w, int h) {
        if (w <= 0 || h <= 0) {
            return 1;
        }
        int factor = Math.min(bounds.outWidth / w, bounds.outHeight / h);
        int sample = 1;
        while (sample * 2 <= factor) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * The model's bytes. URLs go through the disk cache unless the strategy is NONE; keep, if given,
     * receives the cache file (downloadOnly).
     */
    static byte[] source(Context context, Object model, DiskCacheStrategy strategy, Key signature, File[] keep)
            throws IOException {
        if (model instanceof byte[]) {
            return (byte[]) model;
        }
        if (model instanceof File) {
            return read(new FileInputStream((File) model));
        }
        String text = String.valueOf(model);
        if (text.isEmpty()) {
            throw new FileNotFoundException("Empty model");
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            File file = cacheFile(context, text + "|" + signature);
            // RESULT, SOURCE and ALL all keep the downloaded original here; in Glide 3 RESULT
            // caches only the transformed result and SOURCE only the original.
            if (strategy != DiskCacheStrategy.NONE || keep != null) {
                if (keep != null) {
                    keep[0] = file;
                }
                synchronized (GenericRequestBuilder.class) {
                    if (file.isFile()) {
                        return read(new FileInputStream(file));
                    }
                }
            }
            byte[] data = download(text);
            if (strategy != DiskCacheStrategy.NONE || keep != null) {
                synchronized (GenericRequestBuilder.class) {
                    File temp = new File(file.getPath() + ".tmp");
                    try (FileOutputStream out = new FileOutputStream(temp)) {
                        out.write(data);
                    }
                    if (!temp.renameTo(file)) {
                        temp.delete();
                    }
                }
            }
            return data;
        }
        if (text.startsWith("/")) {
            return read(new FileInputStream(text));
        }
        Uri uri = Uri.parse(text);
        if ("file".equals(uri.getScheme())) {
            return read(new FileInputStream(uri.getPath()));
        }
        if ("content".equals(uri.getScheme()) || "android.resource".equals(uri.getScheme())) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new FileNotFoundException(text);
            }
            return read(in);
        }
        throw new FileNotFoundException("Cannot load model: " + text);
    }

    private static File cacheFile(Context context, String key) throws IOException {
        // Files here are never evicted and the folder has no size limit, unlike Glide's
        // least-recently-used disk cache of 250 MB by default.
        File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        // Several loads may make the folder at once: it is there when another made it first.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Cannot make " + dir);
        }
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name + ".0");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static byte[] download(String url) throws IOException {
        for (int redirects = 0; redirects < 5; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(false);
            try {
                int status = connection.getResponseCode();
                if (status / 100 == 2) {
                    return read(connection.getInputStream());
                }
                String location = connection.getHeaderField("Location");
                if (status / 100 != 3 || location == null || location.isEmpty()) {
                    throw new IOException("Request failed " + status + ": " + url);
                }
                url = new URL(new URL(url), location).toString();
            } finally {
                connection.disconnect();
            }
        }
        throw new IOException("Too many redirects: " + url);
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Shows placeholder, error drawable and result in an ImageView. */
    static final class ImageViewTarget implements Target<Object> {
        final ImageView view;

        ImageViewTarget(ImageView view) {
            this.view = view;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            view.setImageDrawable(errorDrawable);
        }

        @Override
        public void onResourceReady(Object resource, GlideAnimation<? super Object> glideAnimation) {
            if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            } else {
                view.setImageDrawable((Drawable) resource);
            }
        }
    }

    /** FitCenter: scales the image to fit inside the target size, keeping its aspect ratio. */
    static final class FitCenter extends BitmapTransformation {
        FitCenter(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            float scale = Math.min((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
            int w = Math.max(1, Math.round(toTransform.getWidth() * scale));
            int h = Math.max(1, Math.round(toTransform.getHeight() * scale));
            if (w == toTransform.getWidth() && h == toTransform.getHeight()) {
                return toTransform;
            }
            return Bitmap.createScaledBitmap(toTransform, w, h, true);
        }
    }
}
