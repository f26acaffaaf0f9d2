/*
 * Shows the first-entry guide overlay, which highlights the restaurant tab's title once the window
 * has been laid out. Its dismissal, through FirstGuideDismissListener, leads on to the cart guide.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.Guide;
import com.lanvito.takeoutfood.guide.PlainGuideComponent;

/**
 * Removing itself before building the guide keeps later layout passes from showing it again; the
 * two removal calls cover the rename at API 16. The overlay uses a PlainGuideComponent and ignores
 * touches outside it.
 */
class FirstEnterGuide implements ViewTreeObserver.OnGlobalLayoutListener { final RestaurantFragment fragment; FirstEnterGuide(RestaurantFragment fragment){this.fragment=fragment;} @Override public void onGlobalLayout() { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this); } else { fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this); } GuideBuilder builder = new GuideBuilder(); builder.setTargetView(fragment.tvTitle); builder.setAlpha(150); builder.setHighTargetGraphStyle(0); builder.setHighTargetCorner(10); builder.setHighTargetPadding(10); builder.setOverlayTarget(false); builder.setOutsideTouchable(false); builder.setOnVisibilityChangedListener(new FirstGuideDismissListener(this)); PlainGuideComponent guideComponent = new PlainGuideComponent(); builder.addComponent(guideComponent); Guide guide = builder.createGuide(); guide.setShouldCheckLocInWindow(false); guide.show(fragment.getActivity()); } }
