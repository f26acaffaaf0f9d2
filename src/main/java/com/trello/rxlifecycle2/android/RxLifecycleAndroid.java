package com.trello.rxlifecycle2.android;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/** Utility to handle lifecycle boilerplate code for Android components. */
public class RxLifecycleAndroid {

  /** The activity event that ends a stream started in the given one. */
  private static final Function<ActivityEvent, ActivityEvent> ACTIVITY_LIFECYCLE = new Function<ActivityEvent, ActivityEvent>() {
    @Override
    public ActivityEvent apply(ActivityEvent lastEvent) throws Exception {
      switch (lastEvent) {
        case CREATE:
          return ActivityEvent.DESTROY;
        case START:
          return ActivityEvent.STOP;
        case RESUME:
          return ActivityEvent.PAUSE;
        case PAUSE:
          return ActivityEvent.STOP;
        case STOP:
          return ActivityEvent.DESTROY;
        case DESTROY:
          throw new OutsideLifecycleException("Cannot bind to Activity lifecycle when outside of it.");
        default:
          throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
      }
    }
  };

  /** The fragment event that ends a stream started in the given one. */
  private static final Function<FragmentEvent, FragmentEvent> FRAGMENT_LIFECYCLE = new Function<FragmentEvent, FragmentEvent>() {
    @Override
    public FragmentEvent apply(FragmentEvent lastEvent) throws Exception {
      switch (lastEvent) {
        case ATTACH:
          return FragmentEvent.DETACH;
        case CREATE:
          return FragmentEvent.DESTROY;
        case CREATE_VIEW:
          return FragmentEvent.DESTROY_VIEW;
        case START:
          return FragmentEvent.STOP;
        case RESUME:
          return FragmentEvent.PAUSE;
        case PAUSE:
          return FragmentEvent.STOP;
        case STOP:
          return FragmentEvent.DESTROY_VIEW;
        case DESTROY_VIEW:
          return FragmentEvent.DESTROY;
        case DESTROY:
          return FragmentEvent.DETACH;
        case DETACH:
          throw new OutsideLifecycleException("Cannot bind to Fragment lifecycle when outside of it.");
        default:
          throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
      }
    }
  };

  /** Binds the given activity lifecycle stream using the activity event mapping. */
  @CheckResult
  @NonNull
  public static <T> LifecycleTransformer<T> bindActivity(@NonNull Observable<ActivityEvent> lifecycle) {
    return RxLifecycle.bind(lifecycle, ACTIVITY_LIFECYCLE);
  }

  /** Binds the given fragment lifecycle stream using the fragment event mapping. */
  @CheckResult
  @NonNull
  public static <T> LifecycleTransformer<T> bindFragment(@NonNull Observable<FragmentEvent> lifecycle) {
    return RxLifecycle.bind(lifecycle, FRAGMENT_LIFECYCLE);
  }
}
