package com.lanvito.takeoutfood.utils;

import android.content.Context;

import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;

import java.util.List;

/**
 * DiffSorter under the name the cart list uses: a cart's promotion state from its activities and foods.
 */
public class CartPromoCalculator extends DiffSorter {

    public CartPromoCalculator(Context context, List<ActiviteResp.Activite> activites, List<Food> foods) {
        super(context, activites, foods);
    }
}
