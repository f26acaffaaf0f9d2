// Replacement for rxlifecycle 2.2.2 (com.trello.rxlifecycle2) under the names the app's copy of RxLifecycleAndroid
// (android/RxLifecycleAndroid.java) uses; hands on to the served library. Only the members that copy calls.
// a_2 is RxLifecycleAndroid's ACTIVITY_LIFECYCLE function.
package com.trello.rxlifecycle2.android;

import com.trello.rxlifecycle2.OutsideLifecycleException;

import io.reactivex.b.o;

/** The activity event that ends a stream started in the given one. */
final class a_2 implements o<ActivityEvent, ActivityEvent> {
    @Override
    public ActivityEvent apply(ActivityEvent lastEvent) throws Exception {
        switch (lastEvent) {
            case CREATE:
                return ActivityEvent.DESTROY;
            case START:
                return ActivityEvent.STOP;
            case RESUME:
                return ActivityEvent.PAUSE;
            case PAUSE:
                return ActivityEvent.STOP;
            case STOP:
                return ActivityEvent.DESTROY;
            case DESTROY:
                throw new OutsideLifecycleException("Cannot bind to Activity lifecycle when outside of it.");
            default:
                throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
        }
    }
}
