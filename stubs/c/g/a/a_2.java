// Stand-in names for Orhanobut Logger (com.orhanobut:logger 2.2.0) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// a_2 is com.orhanobut.logger.AndroidLogAdapter; a(priority, tag) is its isLoggable.
package c.g.a;

import com.orhanobut.logger.AndroidLogAdapter;

public class a_2 extends AndroidLogAdapter {

    public a_2(b_2 formatStrategy) {
        super(formatStrategy);
    }

    /** isLoggable. */
    public boolean a(int priority, String tag) {
        return true;
    }

    @Override
    public final boolean isLoggable(int priority, String tag) {
        return a(priority, tag);
    }
}
