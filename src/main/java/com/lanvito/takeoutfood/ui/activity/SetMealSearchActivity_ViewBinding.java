/*
 * Connects SetMealSearchActivity's view fields to the inflated layout and later releases them. The
 * constructor looks up each field by id in the source view and stores it, typed, on the target; a
 * missing or mismatched view makes the lookup fail at bind time rather than at first use. unbind
 * nulls the same nine fields and may run only once per binding.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class SetMealSearchActivity_ViewBinding implements Unbinder {
  private SetMealSearchActivity target;

  @UiThread
  public SetMealSearchActivity_ViewBinding(SetMealSearchActivity target, View source) {
    this.target = target;

    // The quoted text names the field for the failure message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.inputClear = Utils.findRequiredViewAsType(source, R.id.input_clear, "field 'inputClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The history list field is bound to R.id.recyclerview, whose id differs from the field's
    // name.
    target.hotWordRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'hotWordRecyclerview'", RecyclerView.class);
    target.hotWordLayout = Utils.findRequiredViewAsType(source, R.id.hot_word_layout, "field 'hotWordLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared first, so a second unbind throws IllegalStateException instead of
    // repeating silently.
    SetMealSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.inputClear = null;
    target.tvSearch = null;
    target.titleBar = null;
    target.canContentView = null;
    target.refreshLayout = null;
    target.hotWordRecyclerview = null;
    target.hotWordLayout = null;
  }
}
