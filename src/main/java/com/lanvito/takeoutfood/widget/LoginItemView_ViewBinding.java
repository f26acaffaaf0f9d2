/*
 * Looks up LoginItemView's five views by id inside a source view and assigns them to its fields. A
 * missing view or a view of the wrong type makes the lookup fail. unbind nulls the fields and
 * works only once.
 */
package com.lanvito.takeoutfood.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class LoginItemView_ViewBinding implements Unbinder {

    private LoginItemView target;

    @UiThread
    public LoginItemView_ViewBinding(LoginItemView target) {
        // The one-argument form searches for the views inside the target itself.
        this(target, target);
    }

    @UiThread
    public LoginItemView_ViewBinding(LoginItemView target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
        target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
        target.ivImageLoading = Utils.findRequiredViewAsType(source, R.id.iv_image_loading, "field 'ivImageLoading'", ImageView.class);
        target.parten = Utils.findRequiredViewAsType(source, R.id.parten, "field 'parten'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginItemView target = this.target;
        // target is cleared on the first unbind, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvLoginName = null;
        target.tvLoginPhone = null;
        target.ivImageLoading = null;
        target.parten = null;
    }
}
