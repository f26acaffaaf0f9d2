/*
 * Serializable base shared by the response classes, holding the session id, error code and
 * message.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;

public class BaseResp implements Serializable {
    public String session_id;
    public int errorCode;
    public String message;

}
