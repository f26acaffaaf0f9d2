/*
 * Binds PackageFragment's list and its other-view layout by id and fails at construction if either
 * is missing or of another type. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class PackageFragment_ViewBinding implements Unbinder {
  private PackageFragment target;

  @UiThread
  public PackageFragment_ViewBinding(PackageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.otherView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'otherView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PackageFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null.
    target.recyclerView = null;
    target.otherView = null;
  }
}
