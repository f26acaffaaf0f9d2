/* Replacement for AndroidAutoSize (me.jessyan.autosize): only the members this app calls. */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Sets a Resources' density so that the design width in dp fills the screen's width. */
public final class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (resources == null || config.getScreenWidth() <= 0 || config.getDesignWidthInDp() <= 0) {
            return;
        }
        float density = (float) config.getScreenWidth() / config.getDesignWidthInDp();
        float scaledDensity = config.getInitDensity() > 0
                ? density * (config.getInitScaledDensity() / config.getInitDensity()) : density;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = scaledDensity;
        resources.getConfiguration().densityDpi = metrics.densityDpi;
    }
}
