// Replacement for the ButterKnife runtime library (butterknife 10.2.3); only the members this app calls.
package butterknife;

import androidx.annotation.UiThread;

/** An unbinder contract that will unbind views when called. */
public interface Unbinder {
  @UiThread void unbind();

  Unbinder EMPTY = () -> { };
}
