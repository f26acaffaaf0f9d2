/*
 * Drives the heartbeat. The service's interval stream calls onNext on every tick, which requests
 * the heart message while a user is logged in and otherwise cancels the stream. onSubscribe stores
 * the subscription where cancelHeartbeat can dispose it.
 */
package com.lanvito.takeoutfood.service;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.utils.UserPrefs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class HeartbeatObserver implements Observer<Long> {
    final HeartMessageService service;

    HeartbeatObserver(HeartMessageService heartMessageService) {
        service = heartMessageService;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The field is written through the instance, but it is static and so shared by every
        // service instance.
        service.heartbeatDisposable = d;
    }

    @Override
    public void onNext(Long number) {
        if (UserPrefs.isLoggedIn()) {
            ApiClient.getInstance().fetchHeartMessage(UserPrefs.getUserToken()).subscribe(new HeartMessageObserver(this));
        } else {
            service.cancelHeartbeat();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
