// Stand-in name for Reactive Streams (org.reactivestreams:reactive-streams 1.0.3, served with RxJava 2) as the
// app's original build called it: c_2 is org.reactivestreams.Subscription (the app only declares a field of it).
package d.a;

import org.reactivestreams.Subscription;

public interface c_2 extends Subscription {
}
