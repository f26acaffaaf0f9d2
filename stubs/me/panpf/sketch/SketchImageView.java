/* Replacement for Sketch (me.panpf.sketch): only the members this app calls. */
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import me.panpf.sketch.request.DisplayHelper;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.DisplayOptions;

/** An ImageView that displays an image from a path or URL with its own options and listener. */
public class SketchImageView extends ImageView {
    private final DisplayOptions options = new DisplayOptions();
    private DisplayListener displayListener;

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DisplayOptions getOptions() {
        return options;
    }

    public void setDisplayListener(DisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public DisplayListener getDisplayListener() {
        return displayListener;
    }

    public DisplayHelper displayImage(String uri) {
        return new DisplayHelper(uri, this).commit();
    }
}
