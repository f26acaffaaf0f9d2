// Replacement for the ButterKnife runtime library (butterknife 10.2.3); only the members this app calls.
// a_2 is the name some generated bindings use for butterknife.internal.Utils.
package butterknife.internal;

import android.view.View;

public final class a_2 {
  private a_2() {
    throw new AssertionError("No instances.");
  }

  /** findRequiredViewAsType. */
  public static <T> T b(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }
}
