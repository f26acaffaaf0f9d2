package com.lanvito.takeoutfood.ui.fragment.tab;

import com.binioter.guideview.GuideBuilder;

/**
 * Both callbacks are empty, so dismissing the cart guide triggers nothing further.
 */
class CartGuideDismissListener implements GuideBuilder.b_2 { final CartGuide parent; CartGuideDismissListener(CartGuide parent){this.parent=parent;} @Override public void a() { } @Override public void onDismiss() { } }
