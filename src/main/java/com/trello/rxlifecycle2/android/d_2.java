package com.trello.rxlifecycle2.android;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.f;
import com.trello.rxlifecycle2.i;

import io.reactivex.b.o;

/** Utility to handle lifecycle boilerplate code for Android components. */
public class d_2 {

  private static final o<ActivityEvent, ActivityEvent> a = new a_2();

  private static final o<FragmentEvent, FragmentEvent> b = new b_2();

  /** Binds the given activity lifecycle stream using the activity event mapping. */
  @CheckResult
  @NonNull
  public static <T> f<T> a(@NonNull io.reactivex.o<ActivityEvent> lifecycle) {
    return i.a(lifecycle, a);
  }

  /** Binds the given fragment lifecycle stream using the fragment event mapping. */
  @CheckResult
  @NonNull
  public static <T> f<T> b(@NonNull io.reactivex.o<FragmentEvent> lifecycle) {
    return i.a(lifecycle, b);
  }
}
