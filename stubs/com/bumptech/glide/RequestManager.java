// Replacement for Glide (com.bumptech.glide) 3.x: only the members this app calls, under their real 3.x names.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * RequestManager: starts the requests of one context (an activity or the application). While
 * paused (pauseRequests()) new requests wait, and resumeRequests() starts them.
 */
public class RequestManager {
    private final WeakReference<Context> context;
    private final Context application;
    private boolean paused;
    private final List<Runnable> waiting = new ArrayList<>();

    RequestManager(Context context) {
        this.context = new WeakReference<>(context);
        Context application = context.getApplicationContext();
        this.application = application != null ? application : context;
    }

    /** The context held weakly (the cache of managers must not keep activities alive). */
    Context context() {
        Context held = context.get();
        return held != null ? held : application;
    }

    /** True once the manager's activity is gone: its requests deliver nothing more. */
    boolean gone() {
        Context held = context.get();
        return held == null || held instanceof Activity && ((Activity) held).isDestroyed();
    }

    public <T> DrawableTypeRequest<T> load(T model) {
        return new DrawableTypeRequest<>(this, model);
    }

    public void pauseRequests() {
        paused = true;
    }

    public void resumeRequests() {
        paused = false;
        List<Runnable> starts = new ArrayList<>(waiting);
        waiting.clear();
        for (Runnable start : starts) {
            start.run();
        }
    }

    void start(Runnable request) {
        if (paused) {
            waiting.add(request);
        } else {
            request.run();
        }
    }
}
