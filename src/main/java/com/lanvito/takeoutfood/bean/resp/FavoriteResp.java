/*
 * Response whose data is a list of FavoriteBean entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.FavoriteBean;

import java.util.ArrayList;

public class FavoriteResp extends BaseResp {


    public ArrayList<FavoriteBean> data;
}
