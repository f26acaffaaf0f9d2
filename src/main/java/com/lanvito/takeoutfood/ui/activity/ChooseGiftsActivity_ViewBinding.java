/*
 * Binds the nine views of ChooseGiftsActivity: title bar parts, gift hint, list, count text and
 * confirm button. Each comes from the source view by id, through findRequiredViewAsType with a
 * field description that the library uses when a view is missing or has the wrong type. unbind
 * nulls every one of those fields on the activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class ChooseGiftsActivity_ViewBinding implements Unbinder {
  private ChooseGiftsActivity target;

  @UiThread
  public ChooseGiftsActivity_ViewBinding(ChooseGiftsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.relativeMainTitle = Utils.findRequiredViewAsType(source, R.id.relative_main_title, "field 'relativeMainTitle'", RelativeLayout.class);
    target.tvGiftHint = Utils.findRequiredViewAsType(source, R.id.tv_gift_hint, "field 'tvGiftHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_chooseNum, "field 'tvChooseNum'", TextView.class);
    target.tvConfim = Utils.findRequiredViewAsType(source, R.id.tv_confim, "field 'tvConfim'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGiftsActivity target = this.target;
    // A binding can be cleared once. The first unbind nulls target, and any later call throws
    // IllegalStateException instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, all nine of them, so the activity
    // keeps no references to views from the released layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvRight = null;
    target.relativeMainTitle = null;
    target.tvGiftHint = null;
    target.recyclerView = null;
    target.tvChooseNum = null;
    target.tvConfim = null;
  }
}
