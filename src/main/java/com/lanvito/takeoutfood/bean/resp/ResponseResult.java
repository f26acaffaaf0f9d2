package com.lanvito.takeoutfood.bean.resp;

/**
 * Envelope whose payload type is chosen by the caller: errorCode, message and session_id from BaseResp, and data.
 */
public class ResponseResult<T> extends BaseResp {
    public T data;
}
