/* Replacement for Luban (top.zibin.luban): only the members this app calls. */
package top.zibin.luban;

import android.content.Context;

/** Luban under its obfuscated name: f.a(context) = Luban.with(context). */
public class f {
    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** Luban.Builder under its obfuscated name. */
    public static class a_2 extends Luban.Builder {
        a_2(Context context) {
            super(context);
        }
    }
}
