/*
 * Base RxJava observer for API calls. onSubscribe and onComplete forward to the onStart and
 * onFinish hooks. Each item first passes a session and 401 check and then goes to onSuccess.
 * Errors are split into no-network cases, handled here, and all others, which go to onFail. A 401
 * clears the stored login and starts the login flow, yet onSuccess still runs for that response.
 */
package com.lanvito.takeoutfood.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.bean.resp.OrderSubmitResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.service.HeartMessageService;
import com.lanvito.takeoutfood.ui.activity.MainActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class ResponseObserver<T> implements Observer<T> {
  /**
   * Optional error view. It is null with the no-argument constructor, and then onFail shows
   * nothing and a no-network error falls back to a toast.
   */
  public NetErrorListener mBaseView;

  public ResponseObserver(NetErrorListener baseView) {
    mBaseView = baseView;
  }

  public ResponseObserver() {
  }

  public void onStart() {
  }

  @Override public void onSubscribe(@NonNull Disposable d) {
    onStart();
  }

  public void onFinish() {
  }

  @Override public void onComplete() {
    onFinish();
  }

  public void onFail(Throwable error) {
    try {
      if (null != mBaseView) {
        mBaseView.showError();
      }
    } catch (Exception e) {
      ToastUtils.show(e.getMessage());
    }
  }

  /**
   * Without network onFail is never called; showNoNet or a generic toast is used instead.
   */
  @Override public void onError(Throwable throwable) {
    if (!NetworkUtils.isNetworkAvailable(LanvitoApplication.getAppContext())) {
      LogUtils.logInfo("当前网络不可用，请检查网络!");
      if (null != mBaseView) {
        mBaseView.showNoNet();
      } else {
        ToastUtils.show(LanvitoApplication.getAppContext().getString(R.string.error_general_purpose));
      }
    } else {
      LogUtils.logInfo(throwable.getMessage());
      onFail(throwable);
    }
  }

  /**
   * Any exception from the 401 handling or from a subclass's onSuccess is caught here, toasted and
   * logged, so it never reaches onError.
   */
  @Override public void onNext(T t) {
    try {
      setOnNextResp(t);
    } catch (Exception e) {
      ToastUtils.show(e.getMessage());
      LogUtils.logTaggedWarn("error", e.getMessage() + ">>>" + t);
    }
  }

  private void setOnNextResp(T t) {
    if (t instanceof BaseResp){
      BaseResp result = (BaseResp) t;
      // A non-empty session_id in any BaseResp replaces the stored one.
      if (!TextUtils.isEmpty(result.session_id)){
        SpUtils.putString("session_id",result.session_id);
      }
      if (result.errorCode == 401){
        resetLoginActivity();
      }
    } else if (t instanceof OrderSubmitResp){
      OrderSubmitResp result = (OrderSubmitResp) t;
      // Here errorCode is a String matched by substring, so "E401" also counts. A null errorCode
      // throws, and onNext catches it.
      if (result.errorCode.contains("401")){
        resetLoginActivity();
      }
    }
    onSuccess(t);
  }

  private void resetLoginActivity() {
    // 缓存置空
    UserPrefs.setCustomerId("");
    UserPrefs.clearUserInfo(LanvitoApplication.getAppContext());
    UserPrefs.setUserToken("");
    LanvitoApplication.getAppContext().stopService(new Intent(LanvitoApplication.getAppContext(), HeartMessageService.class)); //停止服务
    EventBus.getDefault().post(new MessageEvent("change_login_state"));
    // NEW_TASK is required when an activity is started from the application context rather than
    // from an activity.
    int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
    Intent intent = new Intent(LanvitoApplication.getAppContext(), MainActivity.class);
    intent.putExtra("TabName", "restuarantTab");
    intent.addFlags(flags);
    //走登录页面
    LoginManager.getInstance(LanvitoApplication.getAppContext()).login(intent, new LoginStateListener(this));
  }

  public abstract void onSuccess(T t);
}
