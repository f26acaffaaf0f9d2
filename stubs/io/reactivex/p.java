// Stand-in names for RxJava 2 (io.reactivex.rxjava2:rxjava 2.2.19) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// p is ObservableEmitter.
package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface p<T> extends ObservableEmitter<T> {

    /** Hands each call on to the emitter that Observable.create gives. */
    final class Of<T> implements p<T> {
        private final ObservableEmitter<T> emitter;

        Of(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override public void onNext(T value) { emitter.onNext(value); }
        @Override public void onError(Throwable error) { emitter.onError(error); }
        @Override public void onComplete() { emitter.onComplete(); }
        @Override public void setDisposable(Disposable d) { emitter.setDisposable(d); }
        @Override public void setCancellable(Cancellable c) { emitter.setCancellable(c); }
        @Override public boolean isDisposed() { return emitter.isDisposed(); }
        @Override public ObservableEmitter<T> serialize() { return emitter.serialize(); }
        @Override public boolean tryOnError(Throwable t) { return emitter.tryOnError(t); }
    }
}
