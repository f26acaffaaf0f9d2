package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import com.lanvito.takeoutfood.utils.LogUtils;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Observer for FoodDetailActivity's requests: each value goes to _onNext, errors are only logged,
 * so a failed request leaves the screen as it was.
 */
public abstract class UiObserver<T> implements Observer<T> {
    final Context context;

    public UiObserver(Context context) {
        this.context = context;
    }

    public abstract void _onNext(T t);

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.logInfo(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
