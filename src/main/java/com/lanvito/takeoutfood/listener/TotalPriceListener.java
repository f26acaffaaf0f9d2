/*
 * Callback reporting two computed float totals, the final price and the earned amount.
 */
package com.lanvito.takeoutfood.listener;

public interface TotalPriceListener {

    void onTotalPriceResultListener(float _total_price_final, float _total_price_earn);
}
