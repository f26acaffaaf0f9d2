package com.lanvito.takeoutfood.ui.fragment.tab;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.g;
import com.lanvito.takeoutfood.guide.PlainGuideComponent;

/**
 * Removes itself first, so the guide is built once, on the first global layout after the views are
 * laid out. The pre-JELLY_BEAN branch uses the older name of the same removal method.
 */
class FirstEnterGuide implements ViewTreeObserver.OnGlobalLayoutListener { final RestaurantFragment fragment; FirstEnterGuide(RestaurantFragment fragment){this.fragment=fragment;} @Override public void onGlobalLayout() { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this); } else { fragment.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this); } GuideBuilder builder = new GuideBuilder(); builder.a(fragment.tvTitle); builder.a(150); builder.b(0); builder.c(10); builder.d(10); builder.b(false); builder.a(false); builder.a(new FirstGuideDismissListener(this)); PlainGuideComponent guideComponent = new PlainGuideComponent(); builder.a(guideComponent); g guide = builder.a(); guide.a(false); guide.a(fragment.getActivity()); } }
