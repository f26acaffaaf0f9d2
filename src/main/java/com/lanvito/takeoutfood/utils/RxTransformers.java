/*
 * Reusable ObservableTransformers for thread switching, a loading dialog tied to a subscription,
 * and ending a stream when an activity or fragment is destroyed. Alias methods forward to these
 * under other names.
 */
package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.BaseFragment;
import com.lanvito.takeoutfood.widget.loadingdialog.SpotsDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {

  /**
   * Subscribes on the given scheduler and delivers on the Android main thread. With observeOn's
   * delayError set to true, an error waits until the items already queued have been delivered.
   */
  private static <T> ObservableTransformer<T, T> applySchedulers(final Scheduler scheduler) {
    return upstream -> upstream.subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread(), true);
  }

  public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
    // Schedulers.newThread starts a new thread for every subscription.
    return applySchedulers(Schedulers.newThread());
  }

  public static <T> ObservableTransformer<T, T> applyComputationSchedulers() {
    // Schedulers.io takes threads from a cached, growing pool.
    return applySchedulers(Schedulers.io());
  }

  /**
   * The dialog is created when the transformer is built, not for each subscription. It is shown on
   * subscribe and dismissed on the first item, on completion, on error or on dispose. Using one
   * transformer for two subscriptions shares one dialog.
   */
  public static <T> ObservableTransformer<T, T> withLoadingDialog(
      final BaseActivity context, final String msg) {
    final SpotsDialog dialog = DialogUtils.showActivityLoadingDialog(context, msg);
    // Whether bindUntilDestroy is composed before or after this transformer, destroy dismisses the
    // dialog. takeUntil disposes its upstream, which fires doOnDispose, and completes its
    // downstream, which fires doOnComplete.
    return upstream -> upstream.doOnSubscribe(disposable -> {
          if (dialog != null) dialog.show();
        }).doOnComplete(() -> DialogUtils.dismissSafely(dialog))
        .doOnError(error -> DialogUtils.dismissSafely(dialog))
        .doOnNext(user -> DialogUtils.dismissSafely(dialog))
        .doOnDispose(() -> DialogUtils.dismissSafely(dialog));
  }

  public static <T> ObservableTransformer<T, T> withLoadingDialog(
      final BaseFragment fragment, final String msg) {
    // getActivity() is read when the transformer is built, so build it while the fragment is
    // attached; a detached fragment gives null.
    final SpotsDialog dialog = DialogUtils.showActivityLoadingDialog(fragment.getActivity(), msg);
    return upstream -> upstream.doOnSubscribe(disposable -> {
          if (dialog != null) dialog.show();
        }).doOnComplete(() -> DialogUtils.dismissSafely(dialog))
        .doOnError(error -> DialogUtils.dismissSafely(dialog))
        .doOnNext(user -> DialogUtils.dismissSafely(dialog))
        .doOnDispose(() -> DialogUtils.dismissSafely(dialog));
  }

  public static <T> ObservableTransformer<T, T> withLoadingDialog(
      final RxAppCompatActivity context, final String msg) {
    final SpotsDialog dialog = DialogUtils.showActivityLoadingDialog(context, msg);
    return upstream -> upstream.doOnSubscribe(disposable -> {
          if (dialog != null) dialog.show();
        }).doOnComplete(() -> DialogUtils.dismissSafely(dialog))
        .doOnError(error -> DialogUtils.dismissSafely(dialog))
        .doOnNext(user -> DialogUtils.dismissSafely(dialog))
        .doOnDispose(() -> DialogUtils.dismissSafely(dialog));
  }

  public static <T> ObservableTransformer<T, T> withLoadingDialogDefault(
      final BaseActivity context) {
    return withLoadingDialog(context, "");
  }

  public static <T> ObservableTransformer<T, T> withLoadingDialogDefault(
      final BaseFragment context) {
    return withLoadingDialog(context, "");
  }

  public static <T> ObservableTransformer<T, T> withRxLoadingDialogDefault(
      final RxAppCompatActivity context) {
    return withLoadingDialog(context, "");
  }

  public static <T> ObservableTransformer<T, T> bindUntilDestroy(RxAppCompatActivity mContext) {
    // RxLifecycle ends the stream at the activity's DESTROY event, so observers get onComplete and
    // no further items.
    return (upstream) -> upstream.compose(mContext.bindUntilEvent(ActivityEvent.DESTROY));
  }

  public static <T> ObservableTransformer<T, T> bindUntilDestroyFragment(
      RxFragment fragment) {
    // Same as bindUntilDestroy, but keyed to the fragment's FragmentEvent.DESTROY.
    return upstream -> upstream.compose(fragment.bindUntilEvent(FragmentEvent.DESTROY));
  }

  /** bindUntilDestroy under the name some callers use. */
  public static <T> ObservableTransformer<T, T> bindLifecycle(RxAppCompatActivity activity) {
    return bindUntilDestroy(activity);
  }

  /** bindUntilDestroyFragment under the name some callers use. */
  public static <T> ObservableTransformer<T, T> bindLifecycle(
      RxFragment fragment) {
    return bindUntilDestroyFragment(fragment);
  }

  public static <T> ObservableTransformer<T, T> withLoading(BaseActivity activity) {
    return withLoadingDialogDefault(activity);
  }

  public static <T> ObservableTransformer<T, T> withLoading(BaseActivity activity, String msg) {
    return withLoadingDialog(activity, msg);
  }

  public static <T> ObservableTransformer<T, T> showLoading(RxAppCompatActivity activity, String msg) {
    return withLoadingDialog(activity, msg);
  }

  public static <T> ObservableTransformer<T, T> withLoadingFragment(BaseFragment fragment) {
    return withLoadingDialogDefault(fragment);
  }

  /** For activities that are not BaseActivity; same as withRxLoadingDialogDefault. */
  public static <T> ObservableTransformer<T, T> withLoadingDialogDefault(RxAppCompatActivity activity) {
    return withRxLoadingDialogDefault(activity);
  }
}
