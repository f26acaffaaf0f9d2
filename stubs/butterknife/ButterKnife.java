// Replacement for the ButterKnife runtime library (butterknife 10.2.3); only the members this app calls.
package butterknife;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binds the {@code @BindView} fields of a target by constructing its generated
 * {@code <Target>_ViewBinding} class, found by name at run time.
 */
public final class ButterKnife {
  private ButterKnife() {
    throw new AssertionError("No instances.");
  }

  static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();

  /** Binds the fields of {@code target} to views found under its window's decor view. */
  @NonNull @UiThread
  public static Unbinder bind(@NonNull Activity target) {
    View sourceView = target.getWindow().getDecorView();
    return bind(target, sourceView);
  }

  /** Binds the fields of {@code target} to the views found under {@code source}. */
  @NonNull @UiThread
  public static Unbinder bind(@NonNull Object target, @NonNull View source) {
    Constructor<? extends Unbinder> constructor = findBindingConstructorForClass(target.getClass());
    if (constructor == null) {
      return Unbinder.EMPTY;
    }
    try {
      return constructor.newInstance(target, source);
    } catch (IllegalAccessException | InstantiationException e) {
      throw new RuntimeException("Unable to invoke " + constructor, e);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      if (cause instanceof Error) throw (Error) cause;
      throw new RuntimeException("Unable to create binding instance.", cause);
    }
  }

  /** The binding of the class itself, else of its nearest superclass that has one. */
  @SuppressWarnings("unchecked")
  private static Constructor<? extends Unbinder> findBindingConstructorForClass(Class<?> cls) {
    synchronized (BINDINGS) {
      if (BINDINGS.containsKey(cls)) return BINDINGS.get(cls);
    }
    String clsName = cls.getName();
    Constructor<? extends Unbinder> bindingCtor = null;
    if (!clsName.startsWith("android.") && !clsName.startsWith("java.")
        && !clsName.startsWith("androidx.")) {
      try {
        Class<?> bindingClass = cls.getClassLoader().loadClass(clsName + "_ViewBinding");
        bindingCtor = (Constructor<? extends Unbinder>) bindingClass.getConstructor(cls, View.class);
      } catch (ClassNotFoundException | NoSuchMethodException e) {
        Class<?> superclass = cls.getSuperclass();
        bindingCtor = superclass == null ? null : findBindingConstructorForClass(superclass);
      }
    }
    synchronized (BINDINGS) {
      BINDINGS.put(cls, bindingCtor);
    }
    return bindingCtor;
  }
}
