package com.lanvito.takeoutfood.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.bean.resp.WxShareConfigResp;
import com.lanvito.takeoutfood.ui.activity.MessageDialogActivity;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.SpUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Polls the heartbeat message endpoint on a fixed interval while a user is logged in.
 */
public class HeartMessageService extends IntentService {

    /**
     * Seconds between polls. The default 40 is kept when no share config is saved.
     */
    private int interval = 40;
    /**
     * Set by HeartbeatObserver.onSubscribe so cancelHeartbeat can stop the polling. Static: the
     * polling outlives the service, which stops when onHandleIntent returns, so a later start (a
     * new service) ends the stream an earlier start left running.
     */
    protected static Disposable heartbeatDisposable;

    public HeartMessageService() {
        // This is the IntentService worker thread name.
        super("lanvito");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The IntentService calls this method from the default worker thread with
     * the intent that started the service. When this method returns, IntentService
     * stops the service, as appropriate.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        /**
         * 请求消息接口的间隔时间，默认40s。
         */
        WxShareConfigResp.WxShareConfigInfo wxShareConfigBean = JsonUtils.fromJson3(SpUtils.getStringOrEmpty("WxShareConfigBean"), WxShareConfigResp.WxShareConfigInfo.class);

        // A missing or unparsable config leaves the 40-second default. Otherwise timeLag is used
        // as the period in seconds.
        if (wxShareConfigBean != null) {
            interval = wxShareConfigBean.timeLag;
        }

        // The first tick fires immediately (delay 0), then every interval seconds. Ticks are
        // delivered on the main thread.
        cancelHeartbeat();
        Observable.interval(0, interval, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HeartbeatObserver(this));
    }

    final void showMessageDialog(MessageBean messageBean) {
        Intent intent = new Intent(this, MessageDialogActivity.class);
        // NEW_TASK is required to start an activity from a service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("messageBean", messageBean);

        startActivity(intent);
    }

    /**
     * Disposing ends the interval stream, so no further polls are made.
     */
    public void cancelHeartbeat() {
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
