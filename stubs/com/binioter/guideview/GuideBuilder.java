/* Replacement for GuideView (com.binioter.guideview): only the members this app calls. */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects the target, the mask's look and the components, then makes the Guide. */
public class GuideBuilder {
    View targetView;
    int alpha = 255;
    int graphStyle;
    int corner;
    int padding;
    boolean overlayTarget;
    boolean outsideTouchable;
    b_2 listener;
    final List<Component> components = new ArrayList<>();

    /** OnVisibilityChangedListener under its obfuscated name (a = onShown). */
    public interface b_2 {
        void a();

        void onDismiss();
    }

    /** setTargetView(view) */
    public GuideBuilder a(View view) {
        targetView = view;
        return this;
    }

    /** setAlpha(0..255) of the mask */
    public GuideBuilder a(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** setHighTargetGraphStyle(0 rectangle, 1 circle) */
    public GuideBuilder b(int style) {
        graphStyle = style;
        return this;
    }

    /** setHighTargetCorner(px) */
    public GuideBuilder c(int corner) {
        this.corner = corner;
        return this;
    }

    /** setHighTargetPadding(px) */
    public GuideBuilder d(int padding) {
        this.padding = padding;
        return this;
    }

    /** setOverlayTarget(overlay) */
    public GuideBuilder b(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /** setOutsideTouchable(touchable) */
    public GuideBuilder a(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    /** setOnVisibilityChangedListener(listener) */
    public GuideBuilder a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    /** addComponent(component) */
    public GuideBuilder a(Component component) {
        components.add(component);
        return this;
    }

    /** createGuide() */
    public g a() {
        return new g(this);
    }
}
