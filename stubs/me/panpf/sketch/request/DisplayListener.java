/* Replacement for Sketch (me.panpf.sketch): only the members this app calls. */
package me.panpf.sketch.request;

import android.graphics.drawable.Drawable;

import me.panpf.sketch.decode.ImageAttrs;

/** Hears how a display request went, on the main thread. */
public interface DisplayListener {
    void onStarted();

    void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs imageAttrs);

    void onError(ErrorCause cause);

    void onCanceled(CancelCause cause);
}
