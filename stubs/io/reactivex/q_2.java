// Stand-in names for RxJava 2 (io.reactivex.rxjava2:rxjava 2.2.19) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// q_2 is ObservableOnSubscribe, whose subscribe method the app implements as a(p).
package io.reactivex;

public interface q_2<T> extends ObservableOnSubscribe<T> {

    void a(p<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        a(new p.Of<>(emitter));
    }
}
