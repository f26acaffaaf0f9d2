/*
 * Connects the views to the @BindView fields of RestaurantPackageActivity by id, and clears them
 * again on unbind. The constructor must run before the activity touches any bound field. After
 * unbind, every bound field is null, and a second unbind throws.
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

public class RestaurantPackageActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null on unbind to mark the bindings as
     * cleared.
     */
    private RestaurantPackageActivity target;

    @UiThread
    public RestaurantPackageActivity_ViewBinding(RestaurantPackageActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
        target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", LinearLayout.class);
        target.restRecyclerview = Utils.findRequiredViewAsType(source, R.id.rest_recyclerview, "field 'restRecyclerview'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // topStatus is a plain View, so no type cast is needed.
        target.topStatus = Utils.findRequiredView(source, R.id.top_status, "field 'topStatus'");
        target.stickyFilter = Utils.findRequiredViewAsType(source, R.id.sticky_filter, "field 'stickyFilter'", LinearLayout.class);
        target.stickySort = Utils.findRequiredViewAsType(source, R.id.sticky_sort, "field 'stickySort'", LinearLayout.class);
        target.stickHeaderView = Utils.findRequiredViewAsType(source, R.id.stick_header_view, "field 'stickHeaderView'", LinearLayout.class);
        target.mTopSearch = Utils.findRequiredViewAsType(source, R.id.top_search, "field 'mTopSearch'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mShreView = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShreView'", ImageView.class);
        target.mShowLoading = Utils.findRequiredViewAsType(source, R.id.ll_showloading, "field 'mShowLoading'", LinearLayout.class);
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.ll_showview, "field 'mShowView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target first. A second call then finds it null and throws
        // IllegalStateException.
        RestaurantPackageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity keeps no view references after unbinding.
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
        target.mShowView = null;
    }
}
