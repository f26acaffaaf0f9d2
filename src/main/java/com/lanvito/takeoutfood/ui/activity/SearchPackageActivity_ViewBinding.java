/*
 * Wires the activity's view fields to views found by id under a given root view, and releases them
 * again in unbind. The constructor has to run before the activity touches any of these fields, and
 * unbind may run only once.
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

/**
 * Holds the bound activity so unbind can clear its fields; a null target marks the bindings as
 * already cleared.
 */
public class SearchPackageActivity_ViewBinding implements Unbinder {
    private SearchPackageActivity target;

    /**
     * Looks up each view by id under source and casts it to the field's type;
     * findRequiredViewAsType throws an exception naming the field when a view is missing or of
     * another type.
     */
    @UiThread
    public SearchPackageActivity_ViewBinding(SearchPackageActivity target, View source) {
        this.target = target;

        target.hotWordRecyclerview = Utils.findRequiredViewAsType(source, R.id.hotWordRecyclerview, "field 'hotWordRecyclerview'", RecyclerView.class);
        target.restRecyclerview = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'restRecyclerview'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.input_clear, "field 'ivClear'", ImageView.class);
        target.tagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tagFlowlayout'", FlowLayout.class);
        target.hotWordLayout = Utils.findRequiredViewAsType(source, R.id.hotWordLayout, "field 'hotWordLayout'", LinearLayout.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", LinearLayout.class);
        target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", LinearLayout.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Clears target first so a second call throws IllegalStateException, then sets every bound
     * field to null so the activity no longer refers to those views.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchPackageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.noData = null;
        target.noDataLayout = null;
        target.scrollView = null;
        target.refreshLayout = null;
    }
}
