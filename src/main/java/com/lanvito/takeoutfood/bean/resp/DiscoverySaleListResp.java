/*
 * Response whose data is a list of SaleInfo entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.SaleInfo;

import java.util.ArrayList;

public class DiscoverySaleListResp extends BaseResp {
    public ArrayList<SaleInfo> data;
}
