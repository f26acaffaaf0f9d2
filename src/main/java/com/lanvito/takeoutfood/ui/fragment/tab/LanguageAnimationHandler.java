/*
 * Weak-reference handler that reveals the language panel of RestaurantFragment. On message what 1
 * it plays a 300 ms animation on mAnimateView, fading from 0.05 to full opacity while sliding from
 * 40 dp right of its place to its place. It also re-enables the language and cart buttons and sets
 * isShowLanguage. Other message codes are ignored.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.WeakHandler;

class LanguageAnimationHandler extends WeakHandler {
  final RestaurantFragment fragment;

  LanguageAnimationHandler(RestaurantFragment fragment, Object referent) {
    super(referent);
    this.fragment = fragment;
  }

  @Override
  protected void dispatchMessage(Object referent, Message msg) {
    if (msg.what == 1) {
      AnimationSet animationSet = new AnimationSet(true);
      // Fill-after keeps the view at full opacity and its final position once the set ends.
      animationSet.setFillAfter(true);
      AlphaAnimation alphaAnimation = new AlphaAnimation(0.05f, 1.0f);
      alphaAnimation.setDuration(300L);
      // The start offset is 40 dp converted to pixels, so the slide distance matches across screen
      // densities.
      TranslateAnimation translateAnimation = new TranslateAnimation(DensityUtils2.dpToPx(40.0f),
          0.0f, 0.0f, 0.0f);
      translateAnimation.setDuration(300L);
      animationSet.addAnimation(alphaAnimation);
      animationSet.addAnimation(translateAnimation);
      LinearLayout mAnimateView = fragment.mAnimateView;
      if (mAnimateView != null) {
        mAnimateView.startAnimation(animationSet);
        fragment.ivChangeLanguage.setEnabled(true);
        fragment.ivChangeLanguage.setClickable(true);
        fragment.ivGoToCart.setEnabled(true);
        fragment.ivGoToCart.setClickable(true);
      }
      // Set even when mAnimateView is null, in which case the buttons keep their earlier enabled
      // state.
      fragment.isShowLanguage = true;
    }
  }
}
