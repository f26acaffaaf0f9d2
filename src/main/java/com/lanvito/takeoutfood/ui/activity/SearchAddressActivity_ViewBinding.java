/*
 * Binds the search-address screen's views to the activity's fields and later releases them. The
 * constructor finds each view by id in the given root view, checks its class, and stores it in the
 * matching field of the target. unbind nulls those same fields and drops the target, so a second
 * unbind call throws.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings have already been cleared.
   */
  private SearchAddressActivity target;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvCityTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_cityTitle, "field 'tvCityTitle'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.clearHistory = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clearHistory'", ImageView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", ListView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", RelativeLayout.class);
    // The layout must hold a RecyclerView under this id; any other view class fails the type check
    // here.
    target.rlSearchAddress =
        Utils.findRequiredViewAsType(source, R.id.rl_searchAddress, "field 'rlSearchAddress'", RecyclerView.class);
    target.tvNotFind = Utils.findRequiredViewAsType(source, R.id.tv_notFind, "field 'tvNotFind'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // below instead of touching the activity again.
    SearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvCityTitle = null;
    target.edSearch = null;
    target.clearHistory = null;
    target.historyList = null;
    target.historyView = null;
    target.rlSearchAddress = null;
    target.tvNotFind = null;
    target.searchView = null;
  }
}
