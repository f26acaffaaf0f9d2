/*
 * Butter Knife binding for WanShiDaCartInfo. The constructor looks up each view by id in the
 * source view and assigns it to the matching activity field, and unbind clears those fields again.
 * findRequiredViewAsType throws if a view is missing or has a different type, so each id must
 * exist in the layout with the declared class.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

/**
 * 萬師達cart
 */
public class WanShiDaCartInfo_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, so a second unbind call throws IllegalStateException.
     */
    private WanShiDaCartInfo target;

    @UiThread
    public WanShiDaCartInfo_ViewBinding(WanShiDaCartInfo target, View source) {
        this.target = target;

        // These assignments must match the activity's @BindView fields; a field added there also
        // needs a line here and in unbind.
        target.mCartView = Utils.findRequiredViewAsType(source, R.id.mCartView, "field 'mCartView'", LinearLayout.class);
        target.mCartName = Utils.findRequiredViewAsType(source, R.id.mCartName, "field 'mCartName'", TextView.class);
        target.bank_master = Utils.findRequiredViewAsType(source, R.id.bank_master, "field 'bank_master'", TextView.class);
        target.mCartNum = Utils.findRequiredViewAsType(source, R.id.mCartNum, "field 'mCartNum'", TextView.class);
        target.UnCartView = Utils.findRequiredViewAsType(source, R.id.UnCartView, "field 'UnCartView'", LinearLayout.class);

        target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.mTvBtn, "field 'mTvBtn'", TextView.class);
        target.mRootview = Utils.findRequiredViewAsType(source, R.id.mRootview, "field 'mRootview'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WanShiDaCartInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same views assigned in the constructor, so the activity no longer holds them
        // after unbinding.
        target.mCartView = null;
        target.mCartName = null;
        target.bank_master = null;
        target.mCartNum = null;
        target.UnCartView = null;


        target.mTvBtn = null;
        target.mRootview = null;
    }
}
