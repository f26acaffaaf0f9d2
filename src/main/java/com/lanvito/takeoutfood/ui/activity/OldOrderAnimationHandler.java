/*
 * Message handler for the old order detail screen that plays an entrance animation on
 * mShowActivity. It acts only on what == 1, and only when mTreesActivityBean is loaded. The view
 * then fades from 0.05 to full alpha while sliding in from 40dp to the right over 300 ms.
 * Afterwards the view is enabled and made clickable, and isShowLanguage is set to true.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.WeakHandler;

class OldOrderAnimationHandler extends WeakHandler
{
    final OldOrderDetailActivity activity;

    OldOrderAnimationHandler(OldOrderDetailActivity activity, Object ref)
    {
        super(ref);
        this.activity = activity;
    }

    @Override
    protected void dispatchMessage(Object ref, Message msg)
    {
        if(msg.what == 1)
        {
            if(activity.mTreesActivityBean != null)
            {
                AnimationSet resultAnim = new AnimationSet(true);//创建组合动画
                // setFillAfter keeps the final alpha and position after the animation ends, so the
                // view does not snap back to its start state.
                resultAnim.setFillAfter(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.05F, 1f);
                alphaAnimation.setDuration(300);
                // 设置动画时间
                TranslateAnimation translateAnimation = new TranslateAnimation(DensityUtils2.dpToPx(40f), 0F, 0F, 0F);
                translateAnimation.setDuration(300);
                resultAnim.addAnimation(alphaAnimation);
                resultAnim.addAnimation(translateAnimation);
                activity.mShowActivity.startAnimation(resultAnim);
                activity.mShowActivity.setEnabled(true);
                activity.mShowActivity.setClickable(true);
                activity.isShowLanguage = true;
            }
        }
    }
}
