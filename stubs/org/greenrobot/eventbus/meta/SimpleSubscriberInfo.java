// Replacement for the EventBus library (org.greenrobot:eventbus 3.2.0); only the members this app calls.
package org.greenrobot.eventbus.meta;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;

import java.lang.reflect.Method;

/** Subscriber information from an index: methods are looked up by name on first use. */
public class SimpleSubscriberInfo implements SubscriberInfo {
    private final Class<?> subscriberClass;
    private final boolean shouldCheckSuperclass;
    private final SubscriberMethodInfo[] methodInfos;

    public SimpleSubscriberInfo(Class<?> subscriberClass, boolean shouldCheckSuperclass, SubscriberMethodInfo[] methodInfos) {
        this.subscriberClass = subscriberClass;
        this.shouldCheckSuperclass = shouldCheckSuperclass;
        this.methodInfos = methodInfos;
    }

    @Override
    public Class<?> getSubscriberClass() {
        return subscriberClass;
    }

    public boolean shouldCheckSuperclass() {
        return shouldCheckSuperclass;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        SubscriberMethod[] methods = new SubscriberMethod[methodInfos.length];
        for (int i = 0; i < methodInfos.length; i++) {
            SubscriberMethodInfo info = methodInfos[i];
            Method method;
            try {
                method = subscriberClass.getDeclaredMethod(info.methodName, info.eventType);
            } catch (NoSuchMethodException e) {
                throw new EventBusException("Could not find subscriber method in " + subscriberClass
                        + ". Maybe a missing ProGuard rule?", e);
            }
            methods[i] = new SubscriberMethod(method, info.eventType, info.threadMode, info.priority, info.sticky);
        }
        return methods;
    }
}
