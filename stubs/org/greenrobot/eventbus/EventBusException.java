// Replacement for the EventBus library (org.greenrobot:eventbus 3.2.0); only the members this app calls.
package org.greenrobot.eventbus;

/** A generic exception thrown when something goes wrong inside EventBus. */
public class EventBusException extends RuntimeException {
    public EventBusException(String detailMessage) {
        super(detailMessage);
    }

    public EventBusException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
