/*
 * Binds a GroupAdapter.GroupItem holder to its category row. The constructor looks up the category
 * name, the row's root layout, the count badge and the type icon by id in the source view and
 * stores them on the holder. unbind clears those fields and may be called only once.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class GroupAdapter$GroupItem_ViewBinding implements Unbinder {
  private GroupAdapter.GroupItem target;

  @UiThread
  public GroupAdapter$GroupItem_ViewBinding(GroupAdapter.GroupItem target, View source) {
    this.target = target;

    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRootView'", RelativeLayout.class);
    target.mBadView = Utils.findRequiredViewAsType(source, R.id.cart_bad_view, "field 'mBadView'", TextView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAdapter.GroupItem target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroup = null;
    target.mRootView = null;
    target.mBadView = null;
    target.typeIcon = null;
  }
}
