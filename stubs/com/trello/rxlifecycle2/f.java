// Replacement for rxlifecycle 2.2.2 (com.trello.rxlifecycle2) under the names the app's copy of RxLifecycleAndroid
// (android/d_2.java) uses; hands on to the served library. Only the members that copy calls.
// f is LifecycleTransformer.
package com.trello.rxlifecycle2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** Ends the upstream when the lifecycle reaches the bound event. */
public final class f<T> implements ObservableTransformer<T, T> {
    private final LifecycleTransformer<T> transformer;

    f(LifecycleTransformer<T> transformer) {
        this.transformer = transformer;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return transformer.apply(upstream);
    }
}
