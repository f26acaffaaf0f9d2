// Replacement for the EventBus library (org.greenrobot:eventbus 3.2.0); only the members this app calls.
// The app calls most members by short names: b() getDefault, a(Object) post, b(Object) postSticky,
// c(Object) register, d(Object) unregister, d() removeAllStickyEvents.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers posted events to the registered subscriber methods whose parameter type the event is
 * an instance of, on the thread each method asks for.
 */
public class EventBus {
    public static final String TAG = "EventBus";

    static volatile EventBus defaultInstance;

    private static final Map<Class<?>, List<Class<?>>> eventTypesCache = new HashMap<>();
    private static final Map<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();

    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    private final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private final List<SubscriberInfoIndex> subscriberInfoIndexes;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    /** getDefault. */
    public static EventBus b() {
        return getDefault();
    }

    public static EventBus getDefault() {
        EventBus instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBus.class) {
                instance = EventBus.defaultInstance;
                if (instance == null) {
                    instance = EventBus.defaultInstance = new EventBus();
                }
            }
        }
        return instance;
    }

    public static EventBusBuilder builder() {
        return new EventBusBuilder();
    }

    public EventBus() {
        this(new EventBusBuilder());
    }

    EventBus(EventBusBuilder builder) {
        subscriberInfoIndexes = new ArrayList<>(builder.subscriberInfoIndexes);
    }

    /** register: the subscriber receives events once it has @Subscribe methods. */
    public void c(Object subscriber) {
        register(subscriber);
    }

    public void register(Object subscriber) {
        Class<?> subscriberClass = subscriber.getClass();
        List<SubscriberMethod> subscriberMethods = findSubscriberMethods(subscriberClass);
        synchronized (this) {
            for (SubscriberMethod subscriberMethod : subscriberMethods) {
                subscribe(subscriber, subscriberMethod);
            }
        }
    }

    private void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        Subscription newSubscription = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        } else if (subscriptions.contains(newSubscription)) {
            throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event "
                    + eventType);
        }
        int size = subscriptions.size();
        for (int i = 0; i <= size; i++) {
            if (i == size || subscriberMethod.priority > subscriptions.get(i).subscriberMethod.priority) {
                subscriptions.add(i, newSubscription);
                break;
            }
        }
        List<Class<?>> subscribedEvents = typesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            typesBySubscriber.put(subscriber, subscribedEvents);
        }
        subscribedEvents.add(eventType);

        if (subscriberMethod.sticky) {
            // A sticky event of the type or of a subtype is delivered at once.
            for (Map.Entry<Class<?>, Object> entry : stickyEvents.entrySet()) {
                if (eventType.isAssignableFrom(entry.getKey())) {
                    postToSubscription(newSubscription, entry.getValue(), isMainThread());
                }
            }
        }
    }

    /** unregister. */
    public void d(Object subscriber) {
        unregister(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        List<Class<?>> subscribedTypes = typesBySubscriber.get(subscriber);
        if (subscribedTypes != null) {
            for (Class<?> eventType : subscribedTypes) {
                List<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
                if (subscriptions != null) {
                    for (Subscription subscription : subscriptions) {
                        if (subscription.subscriber == subscriber) {
                            subscription.active = false;
                            subscriptions.remove(subscription);
                        }
                    }
                }
            }
            typesBySubscriber.remove(subscriber);
        } else {
            Log.w(TAG, "Subscriber to unregister was not registered before: " + subscriber.getClass());
        }
    }

    /** post. */
    public void a(Object event) {
        post(event);
    }

    /** Posts the event to every subscriber of its class, its superclasses and interfaces. */
    public void post(Object event) {
        boolean mainThread = isMainThread();
        boolean found = false;
        for (Class<?> clazz : lookupAllEventTypes(event.getClass())) {
            CopyOnWriteArrayList<Subscription> subscriptions;
            synchronized (this) {
                subscriptions = subscriptionsByEventType.get(clazz);
            }
            if (subscriptions != null && !subscriptions.isEmpty()) {
                found = true;
                for (Subscription subscription : subscriptions) {
                    postToSubscription(subscription, event, mainThread);
                }
            }
        }
        if (!found) {
            Log.d(TAG, "No subscribers registered for event " + event.getClass());
        }
    }

    /** postSticky. */
    public void b(Object event) {
        postSticky(event);
    }

    /** Keeps the event as the latest of its class for later sticky subscribers, and posts it. */
    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    /** removeAllStickyEvents. */
    public void d() {
        stickyEvents.clear();
    }

    private void postToSubscription(final Subscription subscription, final Object event, boolean isMainThread) {
        switch (subscription.subscriberMethod.threadMode) {
            case POSTING:
                invokeSubscriber(subscription, event);
                break;
            case MAIN:
                if (isMainThread) {
                    invokeSubscriber(subscription, event);
                } else {
                    mainHandler.post(() -> invokeSubscriberIfActive(subscription, event));
                }
                break;
            case MAIN_ORDERED:
                mainHandler.post(() -> invokeSubscriberIfActive(subscription, event));
                break;
            case BACKGROUND:
                if (isMainThread) {
                    executorService.execute(() -> invokeSubscriberIfActive(subscription, event));
                } else {
                    invokeSubscriber(subscription, event);
                }
                break;
            case ASYNC:
                executorService.execute(() -> invokeSubscriberIfActive(subscription, event));
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + subscription.subscriberMethod.threadMode);
        }
    }

    private void invokeSubscriberIfActive(Subscription subscription, Object event) {
        if (subscription.active) {
            invokeSubscriber(subscription, event);
        }
    }

    private void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    private static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /** The subscriber methods of the class and its superclasses: from an index where one knows the class. */
    private List<SubscriberMethod> findSubscriberMethods(Class<?> subscriberClass) {
        List<SubscriberMethod> subscriberMethods = METHOD_CACHE.get(subscriberClass);
        if (subscriberMethods != null) {
            return subscriberMethods;
        }
        subscriberMethods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> clazz = subscriberClass; clazz != null; clazz = clazz.getSuperclass()) {
            String name = clazz.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                break;
            }
            SubscriberInfo info = getSubscriberInfo(clazz);
            if (info != null) {
                for (SubscriberMethod method : info.getSubscriberMethods()) {
                    if (seen.add(method.method.getName() + ">" + method.eventType.getName())) {
                        subscriberMethods.add(method);
                    }
                }
            } else {
                for (Method method : clazz.getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null || (method.getModifiers() & Modifier.PUBLIC) == 0
                            || (method.getModifiers() & Modifier.STATIC) != 0) {
                        continue;
                    }
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    if (parameterTypes.length != 1) {
                        throw new EventBusException("@Subscribe method " + method
                                + "must have exactly 1 parameter but has " + parameterTypes.length);
                    }
                    if (seen.add(method.getName() + ">" + parameterTypes[0].getName())) {
                        subscriberMethods.add(new SubscriberMethod(method, parameterTypes[0],
                                subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
                    }
                }
            }
        }
        if (subscriberMethods.isEmpty()) {
            throw new EventBusException("Subscriber " + subscriberClass
                    + " and its super classes have no public methods with the @Subscribe annotation");
        }
        for (SubscriberMethod method : subscriberMethods) {
            method.method.setAccessible(true);
        }
        METHOD_CACHE.put(subscriberClass, subscriberMethods);
        return subscriberMethods;
    }

    private SubscriberInfo getSubscriberInfo(Class<?> clazz) {
        for (SubscriberInfoIndex index : subscriberInfoIndexes) {
            SubscriberInfo info = index.getSubscriberInfo(clazz);
            if (info != null) {
                return info;
            }
        }
        return null;
    }

    /** The class, its superclasses and all the interfaces they implement. */
    private static List<Class<?>> lookupAllEventTypes(Class<?> eventClass) {
        synchronized (eventTypesCache) {
            List<Class<?>> eventTypes = eventTypesCache.get(eventClass);
            if (eventTypes == null) {
                eventTypes = new ArrayList<>();
                for (Class<?> clazz = eventClass; clazz != null; clazz = clazz.getSuperclass()) {
                    eventTypes.add(clazz);
                    addInterfaces(eventTypes, clazz.getInterfaces());
                }
                eventTypesCache.put(eventClass, eventTypes);
            }
            return eventTypes;
        }
    }

    private static void addInterfaces(List<Class<?>> eventTypes, Class<?>[] interfaces) {
        for (Class<?> interfaceClass : interfaces) {
            if (!eventTypes.contains(interfaceClass)) {
                eventTypes.add(interfaceClass);
                addInterfaces(eventTypes, interfaceClass.getInterfaces());
            }
        }
    }

    /** A subscriber object with one of its subscribing methods. */
    static final class Subscription {
        final Object subscriber;
        final SubscriberMethod subscriberMethod;
        volatile boolean active = true;

        Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
            this.subscriber = subscriber;
            this.subscriberMethod = subscriberMethod;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof Subscription) {
                Subscription otherSubscription = (Subscription) other;
                return subscriber == otherSubscription.subscriber
                        && subscriberMethod.method.equals(otherSubscription.subscriberMethod.method);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return subscriber.hashCode() + subscriberMethod.method.getName().hashCode();
        }
    }
}
