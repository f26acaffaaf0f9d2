/*
 * Binds the home search screen's views to SearchHomeActivity's fields and clears them on unbind.
 * The constructor finds each view by id in the root view and checks its class before assigning it.
 * unbind nulls the same fields and drops the target, so a second call throws.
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

import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private SearchHomeActivity target;

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails with an error naming the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.inputClear =
        Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'inputClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The class checked here is the FlowLayout from the com.nex3z library, matching the activity's
    // field type.
    target.tagFlowlayout =
        Utils.findRequiredViewAsType(source, R.id.tagFlowlayout, "field 'tagFlowlayout'", FlowLayout.class);
    target.hotWordLayout =
        Utils.findRequiredViewAsType(source, R.id.hotWordLayout, "field 'hotWordLayout'", LinearLayout.class);
    target.hotWordRecyclerview =
        Utils.findRequiredViewAsType(source, R.id.hot_word_recyclerview, "field 'hotWordRecyclerview'", RecyclerView.class);
    target.mSuggestRl =
        Utils.findRequiredViewAsType(source, R.id.mSuggestRl, "field 'mSuggestRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeated unbind stops at the null check.
    SearchHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.inputClear = null;
    target.tvSearch = null;
    target.tagFlowlayout = null;
    target.hotWordLayout = null;
    target.hotWordRecyclerview = null;
    target.mSuggestRl = null;
  }
}
