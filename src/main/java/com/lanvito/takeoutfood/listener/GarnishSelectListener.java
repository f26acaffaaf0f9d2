/*
 * Besides the chosen Garnish, the callback also passes its list position.
 */
package com.lanvito.takeoutfood.listener;

import com.lanvito.takeoutfood.bean.Garnish;

/**
 * 配菜选择的回调
 */
public interface GarnishSelectListener {
    void onGarnishSelected(Garnish garnish, int position);
}
