// Stand-in name for RxBinding 2 (com.jakewharton.rxbinding2:rxbinding 2.2.0) as the app's original build
// called it: a_2 is com.jakewharton.rxbinding2.view.RxView; hands on to the served library. Only the members
// this app calls.
package c.f.a.a;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

public final class a_2 {
    private a_2() {
        throw new AssertionError("No instances.");
    }

    /** clicks: emits on each click of the view. */
    public static Observable<Object> a(View view) {
        return RxView.clicks(view);
    }
}
