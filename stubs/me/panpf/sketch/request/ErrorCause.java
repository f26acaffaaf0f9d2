/* Replacement for Sketch (me.panpf.sketch): only the members this app calls. */
package me.panpf.sketch.request;

public enum ErrorCause {
    URI_INVALID, DOWNLOAD_FAIL, DECODE_FAIL
}
