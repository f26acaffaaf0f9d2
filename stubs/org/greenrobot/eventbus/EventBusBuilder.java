// Replacement for the EventBus library (org.greenrobot:eventbus 3.2.0); only the members this app calls.
// b() is the name the app calls installDefaultEventBus() by.
package org.greenrobot.eventbus;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.util.ArrayList;
import java.util.List;

/** Creates EventBus instances with custom parameters. */
public class EventBusBuilder {
    final List<SubscriberInfoIndex> subscriberInfoIndexes = new ArrayList<>();

    EventBusBuilder() {
    }

    /** Adds an index generated for the subscriber classes. */
    public EventBusBuilder addIndex(SubscriberInfoIndex index) {
        subscriberInfoIndexes.add(index);
        return this;
    }

    /** installDefaultEventBus: makes this builder's bus the one getDefault() returns. */
    public EventBus b() {
        synchronized (EventBus.class) {
            if (EventBus.defaultInstance != null) {
                throw new EventBusException("Default instance already exists." +
                        " It may be only set once before it's used the first time to ensure consistent behavior.");
            }
            EventBus.defaultInstance = new EventBus(this);
            return EventBus.defaultInstance;
        }
    }
}
