// Replacement for rxlifecycle 2.2.2 (com.trello.rxlifecycle2) under the names the app's copy of RxLifecycleAndroid
// (android/d_2.java) uses; hands on to the served library. Only the members that copy calls.
// i is RxLifecycle.
package com.trello.rxlifecycle2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class i {
    private i() {
        throw new AssertionError("No instances");
    }

    /** RxLifecycle.bind: ends the stream at the event that corresponds to the one it started in. */
    public static <T, R> f<T> a(Observable<R> lifecycle, Function<R, R> correspondingEvents) {
        return new f<>(RxLifecycle.<T, R>bind(lifecycle, correspondingEvents));
    }
}
