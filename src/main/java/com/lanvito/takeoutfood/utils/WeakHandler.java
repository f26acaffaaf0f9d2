package com.lanvito.takeoutfood.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Holds its target weakly so queued messages do not keep it alive. Messages that arrive after the
 * target is collected are dropped.
 */
public abstract class WeakHandler<T> extends Handler {
  private WeakReference<T> targetRef;

  public WeakHandler(T target) {
    this.targetRef = new WeakReference<>(target);
  }

  @Override
  public void handleMessage(Message msg) {
    if (this.targetRef.get() == null) {
      return;
    }
    dispatchMessage(this.targetRef.get(), msg);
  }

  /**
   * Handles a message while the target lives. Empty by default: handlers that override
   * handleMessage(Message) themselves do not need it.
   */
  protected void dispatchMessage(T paramT, Message paramMessage) {
  }
}
