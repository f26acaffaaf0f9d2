/*
 * ButterKnife binding for a keyword suggestion row: the constructor finds the keyword text, the
 * result-count text and the root layout in the source and stores them on the holder. unbind nulls
 * those three fields and throws if it is called again.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SuggestAdapter$SuggestText_ViewBinding implements Unbinder {
  private SuggestAdapter.SuggestText target;

  @UiThread
  public SuggestAdapter$SuggestText_ViewBinding(SuggestAdapter.SuggestText target, View source) {
    this.target = target;

    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tvSname'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.roorView = Utils.findRequiredViewAsType(source, R.id.roor_view, "field 'roorView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestAdapter.SuggestText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSname = null;
    target.tvNum = null;
    target.roorView = null;
  }
}
