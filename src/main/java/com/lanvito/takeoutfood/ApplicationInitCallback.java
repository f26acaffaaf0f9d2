package com.lanvito.takeoutfood;

import c.g.a.a_2;

/**
 * Keeps a reference to the application and passes the format strategy on to its superclass.
 */
class ApplicationInitCallback extends a_2 {
    final LanvitoApplication application;

    ApplicationInitCallback(LanvitoApplication application, c.g.a.b_2 formatStrategy) {
        super(formatStrategy);
        this.application = application;
    }

    // Never loggable
    @Override
    public boolean a(int level, String tag) {
        return false;
    }
}
