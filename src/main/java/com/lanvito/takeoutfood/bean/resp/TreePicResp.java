/*
 * Carries one share picture string, campSharePic, in a nested Data.
 */
package com.lanvito.takeoutfood.bean.resp;

public class TreePicResp extends BaseResp{
    public Data data;
    public static class Data{
        public String campSharePic;
    }
}
