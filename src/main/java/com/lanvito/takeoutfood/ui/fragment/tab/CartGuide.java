package com.lanvito.takeoutfood.ui.fragment.tab;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.g;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.guide.TextGuideComponent;

/**
 * Same set-up as FirstEnterGuide, but anchored on ivGoToCart with the guide_cart text. Removing
 * the listener first limits it to one showing per registration, and its dismiss listener does
 * nothing.
 */
class CartGuide implements ViewTreeObserver.OnGlobalLayoutListener { final RestaurantFragment fragment; CartGuide(RestaurantFragment fragment){this.fragment=fragment;} @Override public void onGlobalLayout() { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this); } else { fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this); } GuideBuilder builder = new GuideBuilder(); builder.a(fragment.ivGoToCart); builder.a(150); builder.b(0); builder.c(10); builder.d(10); builder.b(false); builder.a(false); builder.a(new CartGuideDismissListener(this)); TextGuideComponent guideComponent = new TextGuideComponent(fragment.getString(R.string.guide_cart)); builder.a(guideComponent); g guide = builder.a(); guide.a(false); guide.a(fragment.getActivity()); } }
