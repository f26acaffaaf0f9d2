/* Replacement for Youth Banner 1.x (com.youth.banner): only the members this app calls. */
package com.youth.banner;

import android.content.Context;
import android.widget.Scroller;

/** BannerScroller under its obfuscated name: a Scroller whose page turns take a set time. */
public class d_2 extends Scroller {
    private int duration = 800;

    public d_2(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    /** setDuration(ms) */
    public void a(int time) {
        duration = time;
    }
}
