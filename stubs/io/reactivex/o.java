// Stand-in names for RxJava 2 (io.reactivex.rxjava2:rxjava 2.2.19) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// o is Observable: the app calls its static factories (create, interval) through this name.
package io.reactivex;

public abstract class o<T> extends Observable<T> {
}
