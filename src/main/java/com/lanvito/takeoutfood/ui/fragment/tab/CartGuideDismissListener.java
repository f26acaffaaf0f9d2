/*
 * Visibility listener for the cart guide; both its show and dismiss callbacks take no action.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.binioter.guideview.GuideBuilder;

class CartGuideDismissListener implements GuideBuilder.OnVisibilityChangedListener { final CartGuide parent; CartGuideDismissListener(CartGuide parent){this.parent=parent;} @Override public void onShown() { } @Override public void onDismiss() { } }
