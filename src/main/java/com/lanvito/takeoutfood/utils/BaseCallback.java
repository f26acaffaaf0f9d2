package com.lanvito.takeoutfood.utils;

import com.lanvito.takeoutfood.listener.NetErrorListener;

/**
 * ResponseObserver under the name the response callbacks extend: same session and login checks,
 * subclasses give onSuccess and may override onFail.
 */
public abstract class BaseCallback<T> extends ResponseObserver<T> {

    public BaseCallback(NetErrorListener baseView) {
        super(baseView);
    }

    public BaseCallback() {
        super();
    }
}
