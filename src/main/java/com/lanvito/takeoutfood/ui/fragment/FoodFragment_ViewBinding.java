/*
 * Binds FoodFragment's two view fields to views found by ID under a root view, and nulls them
 * again on unbind; the binding keeps the fragment referenced until then.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.LinkageRecyclerView;

public class FoodFragment_ViewBinding implements Unbinder {
    private FoodFragment target;

    @UiThread
    public FoodFragment_ViewBinding(FoodFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent under source or the view has another type, so a
        // layout change shows up at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LinkageRecyclerView.class);
        target.mRlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'mRlActivity'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodFragment target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recyclerView = null;
        target.mRlActivity = null;

        this.target = null;
    }
}
