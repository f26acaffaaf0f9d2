/*
 * Shows a guide overlay pointing at the restaurant fragment's go-to-cart icon once the activity
 * window has been laid out.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.Guide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.guide.TextGuideComponent;

/**
 * The listener removes itself before building the guide, so the guide is built on the first layout
 * pass only; the two removal calls cover the method rename at API 16. The overlay highlights
 * ivGoToCart with corner and padding of 10, shows the guide_cart text, and blocks outside touches.
 */
class CartGuide implements ViewTreeObserver.OnGlobalLayoutListener { final RestaurantFragment fragment; CartGuide(RestaurantFragment fragment){this.fragment=fragment;} @Override public void onGlobalLayout() { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this); } else { fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this); } GuideBuilder builder = new GuideBuilder(); builder.setTargetView(fragment.ivGoToCart); builder.setAlpha(150); builder.setHighTargetGraphStyle(0); builder.setHighTargetCorner(10); builder.setHighTargetPadding(10); builder.setOverlayTarget(false); builder.setOutsideTouchable(false); builder.setOnVisibilityChangedListener(new CartGuideDismissListener(this)); TextGuideComponent guideComponent = new TextGuideComponent(fragment.getString(R.string.guide_cart)); builder.addComponent(guideComponent); Guide guide = builder.createGuide(); guide.setShouldCheckLocInWindow(false); guide.show(fragment.getActivity()); } }
