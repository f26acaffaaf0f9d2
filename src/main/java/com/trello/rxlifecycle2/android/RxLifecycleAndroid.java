package com.trello.rxlifecycle2.android;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/** Utility to handle lifecycle boilerplate code for Android components. */
public class RxLifecycleAndroid {

  private static final Function<ActivityEvent, ActivityEvent> ACTIVITY_LIFECYCLE = new a_2();

  private static final Function<FragmentEvent, FragmentEvent> FRAGMENT_LIFECYCLE = new b_2();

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
