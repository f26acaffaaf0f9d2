/*
 * Response whose data field is a single Utensil.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Utensil;

public class GetUtensilResp extends BaseResp {

    public Utensil data;
}
