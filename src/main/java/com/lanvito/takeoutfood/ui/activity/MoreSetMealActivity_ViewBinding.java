/*
 * Looks up the views of a MoreSetMealActivity layout by resource id, stores them in the activity's
 * fields, and clears those fields again in unbind. The constructor can only run once the
 * activity's view hierarchy exists, because each lookup throws if a required id is missing or the
 * view found is not of the requested type. unbind may run only once, since it nulls the target
 * reference that it checks on entry.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanvito.takeoutfood.R;

public class MoreSetMealActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  private MoreSetMealActivity target;

  /**
   * Every id is searched for below source, and the quoted field names are used only in the error
   * message when a lookup fails.
   */
  @UiThread
  public MoreSetMealActivity_ViewBinding(MoreSetMealActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", LinearLayout.class);
    target.restRecyclerview = Utils.findRequiredViewAsType(source, R.id.rest_recyclerview, "field 'restRecyclerview'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // topStatus is bound as a plain View with no type check, so any widget class may sit at this
    // id.
    target.topStatus = Utils.findRequiredView(source, R.id.top_status, "field 'topStatus'");
    // stickyFilter, stickySort and mStickySubFliter come from different ids than filter, sort and
    // mSubFliter, so each pair is two distinct views that the activity has to keep in step itself.
    target.stickyFilter = Utils.findRequiredViewAsType(source, R.id.sticky_filter, "field 'stickyFilter'", LinearLayout.class);
    target.stickySort = Utils.findRequiredViewAsType(source, R.id.sticky_sort, "field 'stickySort'", LinearLayout.class);
    target.stickHeaderView = Utils.findRequiredViewAsType(source, R.id.stick_header_view, "field 'stickHeaderView'", LinearLayout.class);
    target.mTopSearch = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'mTopSearch'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mShreView = Utils.findRequiredViewAsType(source, R.id.shre_view, "field 'mShreView'", ImageView.class);
    target.mShowLoading = Utils.findRequiredViewAsType(source, R.id.show_loading, "field 'mShowLoading'", LinearLayout.class);
    target.mSubFliter = Utils.findRequiredViewAsType(source, R.id.sub_fliter, "field 'mSubFliter'", RecyclerView.class);
    target.mStickySubFliter = Utils.findRequiredViewAsType(source, R.id.sticky_sub_fliter, "field 'mStickySubFliter'", RecyclerView.class);
    target.mTvFliter = Utils.findRequiredViewAsType(source, R.id.tv_fliter, "field 'mTvFliter'", TextView.class);
    target.mTvStickyFliter = Utils.findRequiredViewAsType(source, R.id.tv_sticky_fliter, "field 'mTvStickyFliter'", TextView.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'mShowView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    MoreSetMealActivity target = this.target;
    // A second unbind fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so activity code that runs after
    // unbind and touches these views will hit a NullPointerException.
    target.back = null;
    target.tvTitle = null;
    target.search = null;
    target.titleBar = null;
    target.filter = null;
    target.sort = null;
    target.restRecyclerview = null;
    target.nestedScrollView = null;
    target.topStatus = null;
    target.stickyFilter = null;
    target.stickySort = null;
    target.stickHeaderView = null;
    target.mTopSearch = null;
    target.refreshLayout = null;
    target.mShreView = null;
    target.mShowLoading = null;
    target.mSubFliter = null;
    target.mStickySubFliter = null;
    target.mTvFliter = null;
    target.mTvStickyFliter = null;
    target.mShowView = null;
  }
}
