// Stand-in names for RxJava 2 (io.reactivex.rxjava2:rxjava 2.2.19) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// f.a_2 is io.reactivex.schedulers.Schedulers.
package io.reactivex.f;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
        throw new IllegalStateException("No instances!");
    }

    /** computation. */
    public static Scheduler a() {
        return Schedulers.computation();
    }

    /** io. */
    public static Scheduler b() {
        return Schedulers.io();
    }

    /** trampoline. */
    public static Scheduler c() {
        return Schedulers.trampoline();
    }

    /** newThread. */
    public static Scheduler d() {
        return Schedulers.newThread();
    }
}
