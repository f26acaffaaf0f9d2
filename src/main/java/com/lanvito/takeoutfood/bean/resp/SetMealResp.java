package com.lanvito.takeoutfood.bean.resp;

/**
 * Set-meal list reply (data.list); the same shape as MoreSetMealResp.
 */
public class SetMealResp extends MoreSetMealResp {
}
