/*
 * Connects the picker's view fields to views found by id in the given source, and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which throws an exception naming the
 * field when the id is missing or the view has another type. unbind works once: it drops the
 * target reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.SideIndexBar;

/**
 * Holds the activity only between construction and unbind.
 */
public class CityCodePickerDialogFragment_ViewBinding implements Unbinder {
  private CityCodePickerDialogFragment target;

  @UiThread
  public CityCodePickerDialogFragment_ViewBinding(CityCodePickerDialogFragment target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the failure message; the view is assigned straight to
    // the field, so the field can't be private.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mOverlayTextView = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'mOverlayTextView'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'mIndexBar'", SideIndexBar.class);
    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchBox'", EditText.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackBtn'", ImageView.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mCancelBtn'", ImageView.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootview'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityCodePickerDialogFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mOverlayTextView = null;
    target.mIndexBar = null;
    target.mSearchBox = null;
    target.mBackBtn = null;
    target.mCancelBtn = null;
    target.mRootview = null;
    target.titleName = null;
    target.searchIcon = null;
    target.searchView = null;
  }
}
