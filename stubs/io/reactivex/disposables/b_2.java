// Stand-in names for RxJava 2 (io.reactivex.rxjava2:rxjava 2.2.19) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// disposables.b_2 is Disposable (the app only declares fields of it).
package io.reactivex.disposables;

public interface b_2 extends Disposable {
}
