/*
 * Handles each BaseResp from an RxJava stream. A null reply, a nonzero errorCode, a failed
 * conversion or a stream error all end in onFail; only a reply with errorCode 0 that converts to T
 * reaches onSuccess. A non-empty session_id is saved before the error check, so failing replies
 * update it too. T is read by reflection from the subclass's generic superclass.
 */
package com.lanvito.takeoutfood.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 接口回调：errorCode 为 0 时把整个响应按子类声明的类型 T 交给 onSuccess，否则走 onFail
 */
public abstract class DefaultObserver<T> implements Observer<BaseResp> {

    protected Context mContext;

    public DefaultObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResp resp) {
        if (resp == null) {
            onFail(null, "");
            return;
        }
        if (!TextUtils.isEmpty(resp.session_id)) {
            SpUtils.putString("session_id", resp.session_id);
        }
        if (resp.errorCode != 0) {
            onFail(null, resp.message);
            return;
        }
        T t;
        try {
            t = convert(resp);
        } catch (Exception e) {
            onFail(e, e.getMessage());
            return;
        }
        onSuccess(t);
    }

    // T 由匿名子类的泛型参数给出
    final Type type() {
        // Works only when the direct superclass carries a concrete type argument, as in new
        // DefaultObserver<Foo>(ctx) {}; a raw subclass fails the cast.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    // 响应本身不是 T 时按字段转换
    @SuppressWarnings("unchecked")
    T convert(BaseResp resp) {
        Type type = type();
        if (type instanceof Class && ((Class<?>) type).isInstance(resp)) {
            return (T) resp;
        }
        // Otherwise the reply is written to JSON and read back as T, so fields with matching names
        // carry over.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(resp), type);
    }

    @Override
    public void onError(Throwable e) {
        onFail(e, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    protected void onFail(Throwable e, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }
}
