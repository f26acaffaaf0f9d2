// Stand-in names for RxJava 2 (io.reactivex.rxjava2:rxjava 2.2.19) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// a.b.b_2 is RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers (rxandroid 2.1.1).
package io.reactivex.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class b_2 {
    private b_2() {
        throw new AssertionError("No instances.");
    }

    /** mainThread. */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
