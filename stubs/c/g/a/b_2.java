// Stand-in names for Orhanobut Logger (com.orhanobut:logger 2.2.0) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// b_2 is com.orhanobut.logger.FormatStrategy.
package c.g.a;

import com.orhanobut.logger.FormatStrategy;

public interface b_2 extends FormatStrategy {
}
