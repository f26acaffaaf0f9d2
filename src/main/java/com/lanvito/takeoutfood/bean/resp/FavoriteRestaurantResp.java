/*
 * Response that splits favorite restaurants into a visible list and an invisible list, as in the
 * sample with two empty arrays.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Restaurant;

import java.util.List;

public class FavoriteRestaurantResp extends BaseResp {


    /**
     * data : {"visible":[],"invisible":[]}
     */

    public DataBean data;

    public static class DataBean {
        public List<Restaurant> visible;
        public List<Restaurant> invisible;

    }
}
