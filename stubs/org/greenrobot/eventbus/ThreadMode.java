// Replacement for the EventBus library (org.greenrobot:eventbus 3.2.0); only the members this app calls.
package org.greenrobot.eventbus;

/** The thread a subscriber method is called on. */
public enum ThreadMode {
    /** On the posting thread. */
    POSTING,
    /** On Android's main thread; directly when posted from it. */
    MAIN,
    /** On the main thread, always queued behind what is already there. */
    MAIN_ORDERED,
    /** On a background thread; directly when posted from one. */
    BACKGROUND,
    /** Always on a separate thread. */
    ASYNC
}
