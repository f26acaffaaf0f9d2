// Stand-in names for Orhanobut Logger (com.orhanobut:logger 2.2.0) as the app's original build called it;
// each hands on to the served library. Only the members this app calls.
// i is com.orhanobut.logger.PrettyFormatStrategy, i.a_2 its Builder.
package c.g.a;

import com.orhanobut.logger.PrettyFormatStrategy;

public final class i implements b_2 {
    private final PrettyFormatStrategy strategy;

    private i(PrettyFormatStrategy strategy) {
        this.strategy = strategy;
    }

    /** newBuilder. */
    public static a_2 a() {
        return new a_2();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        strategy.log(priority, onceOnlyTag, message);
    }

    public static final class a_2 {
        private final PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();

        private a_2() {
        }

        /** tag. */
        public a_2 a(String tag) {
            builder.tag(tag);
            return this;
        }

        /** build. */
        public i a() {
            return new i(builder.build());
        }
    }
}
