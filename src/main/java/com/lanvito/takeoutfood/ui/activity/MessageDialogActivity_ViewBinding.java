/*
 * Binds MessageDialogActivity's seven @BindView fields from its root view and nulls them again on
 * unbind. Each lookup requires the id to exist with the declared type, and unbind clears the
 * target first, so calling it twice throws IllegalStateException.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class MessageDialogActivity_ViewBinding implements Unbinder {
    private MessageDialogActivity target;

    @UiThread
    public MessageDialogActivity_ViewBinding(MessageDialogActivity target, View source) {
        // Each id matches the @BindView annotation on the same activity field; a view absent from
        // the layout makes construction fail instead of leaving the field null.
        this.target = target;

        target.messageClose = Utils.findRequiredViewAsType(source, R.id.message_close, "field 'messageClose'", ImageView.class);
        target.mMessageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'mMessageIcon'", ImageView.class);
        target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
        target.messContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messContent'", TextView.class);
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", LinearLayout.class);
        target.tvDeail = Utils.findRequiredViewAsType(source, R.id.tv_deail, "field 'tvDeail'", TextView.class);
        target.mShowDetail = Utils.findRequiredViewAsType(source, R.id.show_detail, "field 'mShowDetail'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a field added above needs a matching
        // line.
        target.messageClose = null;
        target.mMessageIcon = null;
        target.messageTitle = null;
        target.messContent = null;
        target.viewTop = null;
        target.tvDeail = null;
        target.mShowDetail = null;
    }
}
