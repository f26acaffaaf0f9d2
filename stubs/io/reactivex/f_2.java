// Stand-in names for RxJava 2 (io.reactivex.rxjava2:rxjava 2.2.19) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// f_2 is Flowable: intervalRange, observeOn, doOnNext, doOnComplete and subscribe under the names a, a, a, a, f.
package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;

public final class f_2<T> extends Flowable<T> {
    private final Flowable<T> source;

    private f_2(Flowable<T> source) {
        this.source = source;
    }

    /** intervalRange: counts from start, count numbers, the first after initialDelay, then one a period. */
    public static f_2<Long> a(long start, long count, long initialDelay, long period, TimeUnit unit) {
        return new f_2<>(Flowable.intervalRange(start, count, initialDelay, period, unit));
    }

    /** observeOn. */
    public f_2<T> a(Scheduler scheduler) {
        return new f_2<>(source.observeOn(scheduler));
    }

    /** doOnNext. */
    public f_2<T> a(Consumer<? super T> onNext) {
        return new f_2<>(source.doOnNext(onNext));
    }

    /** doOnComplete. */
    public f_2<T> a(Action onComplete) {
        return new f_2<>(source.doOnComplete(onComplete));
    }

    /** subscribe. */
    public Disposable f() {
        return source.subscribe();
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(s);
    }
}
