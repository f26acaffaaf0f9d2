/* Replacement for Sketch (me.panpf.sketch): only the members this app calls. */
package me.panpf.sketch.request;

/** Where a displayed image came from. */
public enum ImageFrom {
    NETWORK, LOCAL
}
