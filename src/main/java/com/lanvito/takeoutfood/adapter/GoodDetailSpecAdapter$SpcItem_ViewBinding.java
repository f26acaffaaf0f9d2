/*
 * Binds a GoodDetailSpecAdapter.SpcItem holder to its row. The constructor looks up the name text,
 * the description text and the nested option list by id inside the inflated source view and stores
 * them on the holder. unbind sets those fields back to null.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.NestedRecyclerView;

public class GoodDetailSpecAdapter$SpcItem_ViewBinding implements Unbinder {
  private GoodDetailSpecAdapter.SpcItem target;

  @UiThread
  public GoodDetailSpecAdapter$SpcItem_ViewBinding(GoodDetailSpecAdapter.SpcItem target,
      View source) {
    this.target = target;

    target.tvSpcName = Utils.findRequiredViewAsType(source, R.id.tv_spc_name, "field 'tvSpcName'", TextView.class);
    target.tvSpcDesc = Utils.findRequiredViewAsType(source, R.id.tv_spc_desc, "field 'tvSpcDesc'", TextView.class);
    target.flowLayoutView = Utils.findRequiredViewAsType(source, R.id.flow_layout_view, "field 'flowLayoutView'", NestedRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailSpecAdapter.SpcItem target = this.target;
    // A binding can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpcName = null;
    target.tvSpcDesc = null;
    target.flowLayoutView = null;
  }
}
