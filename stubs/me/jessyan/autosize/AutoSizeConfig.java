/* Replacement for AndroidAutoSize (me.jessyan.autosize): only the members this app calls. */
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * The design size (manifest meta-data design_width_in_dp, default 360) and the screen's real
 * size, from which each page's density is worked out.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private Application application;
    private int designWidthInDp = 360;
    private int screenWidth;
    private int screenHeight;
    private float initDensity = -1;
    private float initScaledDensity;
    private boolean customFragment;
    private onAdaptListener onAdaptListener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike AndroidAutoSize, whose init also registers lifecycle callbacks that adapt each
     * activity's density and call the adapt listener, this stub only records the metrics and the
     * design width.
     */
    AutoSizeConfig init(Application application) {
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        if (initDensity < 0) {
            initDensity = metrics.density;
            initScaledDensity = metrics.scaledDensity;
        }
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("design_width_in_dp")) {
                designWidthInDp = info.metaData.getInt("design_width_in_dp", designWidthInDp);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keeps the default design width
        }
        return this;
    }

    /**
     * Only stored; nothing here adapts fragments.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public float getInitScaledDensity() {
        return initScaledDensity;
    }
}
