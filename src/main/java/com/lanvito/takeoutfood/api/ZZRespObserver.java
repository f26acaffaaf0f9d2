package com.lanvito.takeoutfood.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 接口回调：errorCode 为 0 时只把响应的 data 按子类声明的类型 T 交给 onSuccess，否则提示 message
 */
public abstract class ZZRespObserver<T> implements Observer<BaseResp> {

    protected Context mContext;

    public ZZRespObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResp resp) {
        if (resp == null) {
            onFail("");
            return;
        }
        if (!TextUtils.isEmpty(resp.session_id)) {
            SpUtils.putString("session_id", resp.session_id);
        }
        if (resp.errorCode != 0) {
            onFail(resp.message);
            return;
        }
        T data;
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Gson gson = new Gson();
            JsonElement element = gson.toJsonTree(resp).getAsJsonObject().get("data");
            data = element == null || element.isJsonNull() ? null : gson.<T>fromJson(element, type);
        } catch (Exception e) {
            onFail(e.getMessage());
            return;
        }
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    protected void onFail(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }
}
