// Replacement for the EventBus library (org.greenrobot:eventbus 3.2.0); only the members this app calls.
// e is a second name the app uses for EventBus.
package org.greenrobot.eventbus;

public final class e {
    private e() {
    }

    /** getDefault. */
    public static EventBus b() {
        return EventBus.getDefault();
    }
}
