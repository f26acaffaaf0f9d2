// Replacement for the EventBus library (org.greenrobot:eventbus 3.2.0); only the members this app calls.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;

/** A subscribing method: what it receives, on which thread, at which priority. */
public class SubscriberMethod {
    final Method method;
    final ThreadMode threadMode;
    final Class<?> eventType;
    final int priority;
    final boolean sticky;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }
}
