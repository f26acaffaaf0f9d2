/*
 * Butter Knife binding for SearchActivity. The constructor finds each bound view by id in the
 * source view and stores it in the matching activity field, and unbind sets the same fields back
 * to null and forgets the target. The bound types include three RecyclerViews, a FlowLayout, a
 * SmartRefreshLayout and a CartView, so each field's declared type in SearchActivity must match
 * the view the layout puts at that id, or the lookup fails and names the field.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.CartView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a cleared reference makes a repeat unbind
   * throw.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if the id is missing from the source view or
    // the view has another class.
    target.hotWordRecyclerview = Utils.findRequiredViewAsType(source, R.id.hot_word_recyclerview, "field 'hotWordRecyclerview'", RecyclerView.class);
    target.restRecyclerview = Utils.findRequiredViewAsType(source, R.id.rest_recyclerview, "field 'restRecyclerview'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // tagFlowlayout must be a FlowLayout from the flowlayout library, not an Android layout.
    target.tagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tagFlowlayout'", FlowLayout.class);
    target.hotWordLayout = Utils.findRequiredViewAsType(source, R.id.hot_word_layout, "field 'hotWordLayout'", LinearLayout.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", LinearLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    // cartView is the app's own CartView widget, so a layout that puts a different view at
    // cartView breaks this binding.
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cartView, "field 'cartView'", CartView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // refreshLayout must be a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field name mSuggestRl differs from its id, rl_suggest; the id is what the lookup uses.
    target.mSuggestRl = Utils.findRequiredViewAsType(source, R.id.rl_suggest, "field 'mSuggestRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A binding can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null in the same set the constructor filled, so a field added to
    // one list must also be added to the other.
    target.hotWordRecyclerview = null;
    target.restRecyclerview = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivClear = null;
    target.tagFlowlayout = null;
    target.hotWordLayout = null;
    target.filter = null;
    target.sort = null;
    target.filterLayout = null;
    target.cartView = null;
    target.noData = null;
    target.noDataLayout = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.mSuggestRl = null;
  }
}
