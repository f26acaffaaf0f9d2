/*
 * Narrows DefaultObserver's conversion to the reply's data field; onNext's checks and failure
 * handling stay the same.
 */
package com.lanvito.takeoutfood.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lanvito.takeoutfood.bean.resp.BaseResp;

/**
 * 接口回调：errorCode 为 0 时只把响应的 data 按子类声明的类型 T 交给 onSuccess，否则提示 message
 */
public abstract class ZZRespObserver<T> extends DefaultObserver<T> {

    public ZZRespObserver(Context context) {
        super(context);
    }

    @Override
    T convert(BaseResp resp) {
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(resp).getAsJsonObject().get("data");
        // A missing or JSON-null data field gives onSuccess a null T.
        return element == null || element.isJsonNull() ? null : gson.<T>fromJson(element, type());
    }
}
