package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;

/**
 * Whether a restaurant takes orders now (checked before an order is placed again).
 */
public class RestAvailableResp extends BaseResp {
    public Data data;

    public static class Data implements Serializable {
        public boolean isAvailable;
    }
}
