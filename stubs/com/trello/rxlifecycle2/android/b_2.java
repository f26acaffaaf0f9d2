// Replacement for rxlifecycle 2.2.2 (com.trello.rxlifecycle2) under the names the app's copy of RxLifecycleAndroid
// (android/RxLifecycleAndroid.java) uses; hands on to the served library. Only the members that copy calls.
// b_2 is RxLifecycleAndroid's FRAGMENT_LIFECYCLE function.
package com.trello.rxlifecycle2.android;

import com.trello.rxlifecycle2.OutsideLifecycleException;

import io.reactivex.b.o;

/** The fragment event that ends a stream started in the given one. */
final class b_2 implements o<FragmentEvent, FragmentEvent> {
    @Override
    public FragmentEvent apply(FragmentEvent lastEvent) throws Exception {
        switch (lastEvent) {
            case ATTACH:
                return FragmentEvent.DETACH;
            case CREATE:
                return FragmentEvent.DESTROY;
            case CREATE_VIEW:
                return FragmentEvent.DESTROY_VIEW;
            case START:
                return FragmentEvent.STOP;
            case RESUME:
                return FragmentEvent.PAUSE;
            case PAUSE:
                return FragmentEvent.STOP;
            case STOP:
                return FragmentEvent.DESTROY_VIEW;
            case DESTROY_VIEW:
                return FragmentEvent.DESTROY;
            case DESTROY:
                return FragmentEvent.DETACH;
            case DETACH:
                throw new OutsideLifecycleException("Cannot bind to Fragment lifecycle when outside of it.");
            default:
                throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
        }
    }
}
