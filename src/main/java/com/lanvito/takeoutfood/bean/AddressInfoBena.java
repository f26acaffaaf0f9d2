/*
 * Response extending BaseResp with a single Address payload in data.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

public class AddressInfoBena extends BaseResp{

    public Address data;
}
