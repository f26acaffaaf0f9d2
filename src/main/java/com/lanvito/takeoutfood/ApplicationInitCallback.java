/*
 * Logger adapter that formats with the given strategy but reports nothing as loggable, so every
 * message routed through it is dropped; it holds the application that created it.
 */
package com.lanvito.takeoutfood;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

class ApplicationInitCallback extends AndroidLogAdapter {
    final LanvitoApplication application;

    ApplicationInitCallback(LanvitoApplication application, FormatStrategy formatStrategy) {
        super(formatStrategy);
        this.application = application;
    }

    // Never loggable
    @Override
    public boolean isLoggable(int level, String tag) {
        return false;
    }
}
