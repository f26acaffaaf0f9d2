// Stand-in names for Orhanobut Logger (com.orhanobut:logger 2.2.0) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// f is com.orhanobut.logger.Logger.
package c.g.a;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

public final class f {
    private f() {
    }

    /** addLogAdapter. */
    public static void a(LogAdapter adapter) {
        Logger.addLogAdapter(adapter);
    }

    /** t: the next message goes out under this tag. */
    public static Printer a(String tag) {
        return new Printer(Logger.t(tag));
    }

    /** d. */
    public static void a(Object object) {
        Logger.d(object);
    }

    /** i. */
    public static void a(String message, Object... args) {
        Logger.i(message, args);
    }

    /** e. */
    public static void a(Throwable throwable, String message, Object... args) {
        Logger.e(throwable, message, args);
    }

    /** What t(tag) returns (com.orhanobut.logger.Printer). */
    public static final class Printer {
        private final com.orhanobut.logger.Printer printer;

        Printer(com.orhanobut.logger.Printer printer) {
            this.printer = printer;
        }

        /** d. */
        public void a(Object object) {
            printer.d(object);
        }

        /** i. */
        public void a(String message, Object... args) {
            printer.i(message, args);
        }

        /** w. */
        public void b(String message, Object... args) {
            printer.w(message, args);
        }
    }
}
