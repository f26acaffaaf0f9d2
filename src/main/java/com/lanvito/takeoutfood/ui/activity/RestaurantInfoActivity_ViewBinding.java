/*
 * Binds RestaurantInfoActivity's annotated view fields. The constructor looks up each id in the
 * source view and assigns the typed result straight into the activity's package-private fields.
 * unbind later clears those same fields so the activity no longer holds its views. The binder
 * keeps the activity only until unbind.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lanvito.takeoutfood.widget.MuitTextView;
import com.lanvito.takeoutfood.R;

public class RestaurantInfoActivity_ViewBinding implements Unbinder {
    private RestaurantInfoActivity target;

    @UiThread
    public RestaurantInfoActivity_ViewBinding(RestaurantInfoActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if an id is missing from the layout or the
        // view has the wrong type; the quoted field name appears in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
        target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", FrameLayout.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JzvdStd.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", RelativeLayout.class);
        target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'ivTitleBg'", ImageView.class);
        target.mMuitTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mMuitTextView'", MuitTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RestaurantInfoActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing, because the target
        // reference was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null here; a new binding needs a
        // line in both places.
        target.recyclerView = null;
        target.ivIcon = null;
        target.tvDesc = null;
        target.tvName = null;
        target.tvLicense = null;
        target.videoPlay = null;
        target.addressLayout = null;
        target.scrollView = null;
        target.videoPlayer = null;
        target.mainTitle = null;
        target.ivTitleBg = null;
        target.mMuitTextView = null;
    }
}
