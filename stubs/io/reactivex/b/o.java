// Stand-in names for RxJava 2 (io.reactivex.rxjava2:rxjava 2.2.19) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// b.o is io.reactivex.functions.Function.
package io.reactivex.b;

import io.reactivex.functions.Function;

public interface o<T, R> extends Function<T, R> {
}
