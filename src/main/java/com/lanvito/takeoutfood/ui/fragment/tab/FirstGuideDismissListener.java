/*
 * When the first-entry guide is dismissed, saves first_enter_home as true in preferences and then
 * shows the cart guide, so the two guides appear one after the other.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.binioter.guideview.GuideBuilder;
import com.lanvito.takeoutfood.utils.SpUtils;

class FirstGuideDismissListener implements GuideBuilder.OnVisibilityChangedListener { final FirstEnterGuide parent; FirstGuideDismissListener(FirstEnterGuide parent){this.parent=parent;} @Override public void onShown() {} @Override public void onDismiss() { SpUtils.putBoolean("first_enter_home", true); parent.fragment.showCartGuide(); } }
