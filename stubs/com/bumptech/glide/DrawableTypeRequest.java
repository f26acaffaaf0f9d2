// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.FutureTask;

/** DrawableTypeRequest: what load(...) returns, a drawable request that can turn into a bitmap or GIF one. */
public class DrawableTypeRequest<ModelType> extends DrawableRequestBuilder<ModelType> {
    DrawableTypeRequest(RequestManager manager, ModelType model) {
        super(manager, model);
    }

    public BitmapTypeRequest<ModelType> asBitmap() {
        return new BitmapTypeRequest<>(this);
    }

    public GifTypeRequest<ModelType> asGif() {
        return new GifTypeRequest<>(this);
    }

    /** get() waits for the file that holds the downloaded image. */
    public FutureTarget<File> downloadOnly(int width, int height) {
        Download download = new Download(() -> {
            File[] kept = new File[1];
            source(manager.context(), model, DiskCacheStrategy.ALL, signature, kept);
            if (kept[0] != null) {
                return kept[0];
            }
            if (model instanceof File) {
                return (File) model;
            }
            if (String.valueOf(model).startsWith("/")) {
                return new File(String.valueOf(model));
            }
            throw new FileNotFoundException("Not a downloadable model: " + model);
        });
        new Thread(download, "glide-download").start();
        return download;
    }

    static final class Download extends FutureTask<File> implements FutureTarget<File> {
        Download(java.util.concurrent.Callable<File> callable) {
            super(callable);
        }
    }
}
