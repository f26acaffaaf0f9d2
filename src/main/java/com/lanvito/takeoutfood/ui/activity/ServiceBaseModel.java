package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

/**
 * Reply envelope with one data object; errorCode 0 means success.
 */
public class ServiceBaseModel<T> extends BaseResp {
    public T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
