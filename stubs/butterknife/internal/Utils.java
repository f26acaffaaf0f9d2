// Replacement for the ButterKnife runtime library (butterknife 10.2.3); only the members this app calls.
// b and a are the names the generated bindings use for findRequiredViewAsType and findRequiredView.
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

@SuppressWarnings("WeakerAccess")
public final class Utils {
  private Utils() {
    throw new AssertionError("No instances.");
  }

  /** Same as {@link #findRequiredView}. */
  public static View a(View source, int id, String who) {
    return findRequiredView(source, id, who);
  }

  /** Same as {@link #findRequiredViewAsType}. */
  public static <T> T b(View source, int id, String who, Class<T> cls) {
    return findRequiredViewAsType(source, id, who, cls);
  }

  /** Same as {@link #findRequiredViewAsType}. */
  public static <T> T findRequiredViewAs(View source, int id, String who, Class<T> cls) {
    return findRequiredViewAsType(source, id, who, cls);
  }

  public static View findRequiredView(View source, int id, String who) {
    View view = source.findViewById(id);
    if (view != null) {
      return view;
    }
    String name = getResourceEntryName(source, id);
    throw new IllegalStateException("Required view '"
        + name
        + "' with ID "
        + id
        + " for "
        + who
        + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'"
        + " (methods) annotation.");
  }

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    View view = findRequiredView(source, id, who);
    return castView(view, id, who, cls);
  }

  public static <T> T castView(View view, int id, String who, Class<T> cls) {
    try {
      return cls.cast(view);
    } catch (ClassCastException e) {
      String name = getResourceEntryName(view, id);
      throw new IllegalStateException("View '"
          + name
          + "' with ID "
          + id
          + " for "
          + who
          + " was of the wrong type. See cause for more info.", e);
    }
  }

  private static String getResourceEntryName(View view, int id) {
    if (view.isInEditMode()) {
      return "<unavailable while editing>";
    }
    try {
      return view.getContext().getResources().getResourceEntryName(id);
    } catch (Resources.NotFoundException e) {
      return String.valueOf(id);
    }
  }
}
