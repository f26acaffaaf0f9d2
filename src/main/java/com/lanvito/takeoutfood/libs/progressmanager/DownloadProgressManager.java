/*
 * Reports how far each response body has been read to the listeners registered under that
 * response's url. with() adds a network interceptor whose wrapResponse swaps in a
 * ProgressResponseBody when the url has listeners. That body's counting source adds up the bytes
 * from every read and posts a copied ProgressInfo to each listener through a main-thread Handler;
 * when a read fails, it posts onError and rethrows. Listeners must be registered before the
 * response comes back, and the lookup key is the url exactly as OkHttp prints it.
 */
package com.lanvito.takeoutfood.libs.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Reports download progress: a client built from a builder passed to with() (or attach()) tells
 * the listeners registered for a url how the body of each response from that url is read. The
 * listeners are called on the main thread.
 */
public final class DownloadProgressManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile DownloadProgressManager instance;
    /**
     * Holds one list per url string; a list stays in the map after its last listener is removed.
     */
    private final Map<String, List<ProgressListener>> responseListeners = new ConcurrentHashMap<>();
    /**
     * Every callback is posted here, so listeners run on the main thread whatever thread reads the
     * body.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DownloadProgressManager() {
    }

    public static DownloadProgressManager getInstance() {
        if (instance == null) {
            synchronized (DownloadProgressManager.class) {
                if (instance == null) {
                    instance = new DownloadProgressManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the url's list on first use; it is a CopyOnWriteArrayList so reads can iterate it
     * while listeners are added or removed.
     */
    public void addResponseListener(String url, ProgressListener listener) {
        List<ProgressListener> listeners = responseListeners.get(url);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            responseListeners.put(url, listeners);
        }
        listeners.add(listener);
    }

    public void addListener(String url, ProgressListener listener) {
        addResponseListener(url, listener);
    }

    public void removeResponseListener(String url, ProgressListener listener) {
        List<ProgressListener> listeners = responseListeners.get(url);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** Adds the progress reporting to the client the builder makes. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(chain -> wrapResponse(chain.proceed(chain.request())));
    }

    public OkHttpClient.Builder attach(OkHttpClient.Builder builder) {
        return with(builder);
    }

    private Response wrapResponse(Response response) {
        String url = response.request().url().toString();
        List<ProgressListener> listeners = responseListeners.get(url);
        // With no listener or no body, the response passes through unwrapped. The key is HttpUrl's
        // string form, so a bare host is looked up with a trailing slash.
        if (listeners == null || listeners.isEmpty() || response.body() == null) {
            return response;
        }
        // The wrapped body keeps a reference to the live list, so listeners added later for this
        // url also hear the remaining reads.
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listeners)).build();
    }

    private final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody delegate;
        private final List<ProgressListener> listeners;
        /**
         * The id is the wrapping time in milliseconds, and it is the id sent with onError.
         */
        private final ProgressInfo info = new ProgressInfo(System.currentTimeMillis());
        private BufferedSource source;

        ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners) {
            this.delegate = delegate;
            this.listeners = listeners;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once, so repeated source() calls share one counting stream and total is not
            // reset.
            if (source == null) {
                source = Okio.buffer(progressSource(delegate.source()));
            }
            return source;
        }

        private Source progressSource(Source raw) {
            return new ForwardingSource(raw) {
                private long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read;
                    try {
                        read = super.read(sink, byteCount);
                    } catch (IOException e) {
                        for (ProgressListener listener : listeners) {
                            handler.post(() -> listener.onError(info.getId(), e));
                        }
                        throw e;
                    }
                    // A read of -1 marks the end: it adds nothing but sets finish. With
                    // contentLength 1000 and reads of 400, 600 and -1, listeners see 400, then
                    // 1000 unfinished, then 1000 finished.
                    if (read != -1) {
                        total += read;
                    }
                    info.update(total, contentLength(), read == -1);
                    // Copied because the posted callbacks run later, while info keeps changing on
                    // the reading thread.
                    final ProgressInfo snapshot = snapshot();
                    for (ProgressListener listener : listeners) {
                        handler.post(() -> listener.onProgress(snapshot));
                    }
                    return read;
                }
            };
        }

        private ProgressInfo snapshot() {
            ProgressInfo copy = new ProgressInfo(info.getId());
            copy.update(info.getCurrentbytes(), info.getContentLength(), info.isFinish());
            return copy;
        }
    }
}
