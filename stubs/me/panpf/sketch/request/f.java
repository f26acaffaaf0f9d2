/* Replacement for Sketch (me.panpf.sketch): only the members this app calls. */
package me.panpf.sketch.request;

import android.graphics.drawable.Drawable;

/** DisplayListener under its obfuscated name. */
public interface f {
    /** onStarted() */
    void a();

    /** onCompleted(drawable, imageFrom, imageAttrs) */
    void a(Drawable drawable, ImageFrom imageFrom, me.panpf.sketch.decode.g imageAttrs);

    /** onError(cause) */
    void a(ErrorCause cause);

    /** onCanceled(cause) */
    void a(CancelCause cause);
}
