package com.lanvito.takeoutfood;

import android.app.Activity;

import me.jessyan.autosize.onAdaptListener;

/**
 * AutoSize reports every page it adapts; the page being adapted becomes the application's current
 * activity, which StoragePathListener shows its dialog on.
 */
class AutoSizeAdaptListener implements onAdaptListener {
    final LanvitoApplication application;

    AutoSizeAdaptListener(LanvitoApplication application) {
        this.application = application;
    }

    @Override
    public void onAdaptBefore(Object target, Activity activity) {
    }

    @Override
    public void onAdaptAfter(Object target, Activity activity) {
        application.currentActivity = activity;
    }
}
