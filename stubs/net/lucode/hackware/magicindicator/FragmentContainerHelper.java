/* Replacement for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls. */
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Makes indicators follow a selection that is not a ViewPager (tabs over fragments). */
public class FragmentContainerHelper {
    private final List<MagicIndicator> magicIndicators = new ArrayList<>();
    private ValueAnimator scrollAnimator;
    private int lastSelectedIndex;
    private int duration = 150;
    private Interpolator interpolator;

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        this.magicIndicators.addAll(Arrays.asList(magicIndicators));
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (lastSelectedIndex == selectedIndex) {
            return;
        }
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            // Ending a running animation here fires its end listener, so the indicators first
            // settle on the old target, and the new animation then starts from lastSelectedIndex;
            // the library instead cancels the animation and starts from the value it had reached.
            scrollAnimator.end();
        }
        for (MagicIndicator indicator : magicIndicators) {
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrollStateChanged(2);
        }
        final int from = lastSelectedIndex;
        final int to = selectedIndex;
        lastSelectedIndex = selectedIndex;
        if (!smooth) {
            for (MagicIndicator indicator : magicIndicators) {
                indicator.onPageScrolled(to, 0f, 0);
                indicator.onPageScrollStateChanged(0);
            }
            return;
        }
        scrollAnimator = ValueAnimator.ofFloat(from, to);
        scrollAnimator.setDuration(duration);
        if (interpolator != null) {
            scrollAnimator.setInterpolator(interpolator);
        }
        scrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) value;
            float offset = value - position;
            if (value < 0) {
                position = position - 1;
                offset = 1.0f + offset;
            }
            for (MagicIndicator indicator : magicIndicators) {
                indicator.onPageScrolled(position, offset, 0);
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (MagicIndicator indicator : magicIndicators) {
                    indicator.onPageScrolled(to, 0f, 0);
                    indicator.onPageScrollStateChanged(0);
                }
            }
        });
        scrollAnimator.start();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
