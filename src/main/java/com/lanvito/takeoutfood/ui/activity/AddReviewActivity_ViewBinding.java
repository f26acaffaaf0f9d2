/*
 * Binds the view fields of AddReviewActivity to their views in a given hierarchy, and clears every
 * one of them on unbind.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.MyGridView;
import com.lanvito.takeoutfood.widget.RatingBar.AndRatingBar;
import com.lanvito.takeoutfood.widget.RoundImageView;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;

public class AddReviewActivity_ViewBinding implements Unbinder {
  private AddReviewActivity target;

  @UiThread
  public AddReviewActivity_ViewBinding(AddReviewActivity target, View source) {
    this.target = target;

    // Title bar views. The activity sets a click listener on ivBack, and TitleBarUtils sets the
    // title text.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.relativeMainTitle = Utils.findRequiredViewAsType(source, R.id.relative_main_title, "field 'relativeMainTitle'", RelativeLayout.class);
    target.resTips = Utils.findRequiredViewAsType(source, R.id.res_tips, "field 'resTips'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundImageView.class);
    target.resName = Utils.findRequiredViewAsType(source, R.id.res_name, "field 'resName'", TextView.class);
    target.llGoToRes = Utils.findRequiredViewAsType(source, R.id.ll_go_to_res, "field 'llGoToRes'", LinearLayout.class);
    // Each rating bar is paired with a label view, and the activity attaches a change listener
    // object to each bar.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AndRatingBar.class);
    target.ratingStr = Utils.findRequiredViewAsType(source, R.id.rating_str, "field 'ratingStr'", TextView.class);
    target.tasteRatingBar = Utils.findRequiredViewAsType(source, R.id.tasteratingBar, "field 'tasteRatingBar'", AndRatingBar.class);
    target.tsteRatingStr = Utils.findRequiredViewAsType(source, R.id.tste_rating_str, "field 'tsteRatingStr'", TextView.class);
    target.diningRatingBar = Utils.findRequiredViewAsType(source, R.id.diningratingBar, "field 'diningRatingBar'", AndRatingBar.class);
    target.diningRatingStr = Utils.findRequiredViewAsType(source, R.id.dining_rating_str, "field 'diningRatingStr'", TextView.class);
    target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.service_ratingBar, "field 'serviceRatingBar'", AndRatingBar.class);
    target.serviceRatingStr = Utils.findRequiredViewAsType(source, R.id.service_rating_str, "field 'serviceRatingStr'", TextView.class);
    // The review box is read by onBackPressed and submitReview.
    target.edReview = Utils.findRequiredViewAsType(source, R.id.ed_review, "field 'edReview'", EditText.class);
    // The grid gets its ImageGridAdapter in initGridView, and the flow layout gets its tag adapter
    // in initFlowLayout.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.flowLayout_view_type = Utils.findRequiredViewAsType(source, R.id.flowLayout_view_type, "field 'flowLayout_view_type'", LanvitoTagFlowLayout.class);
    target.vtSave = Utils.findRequiredViewAsType(source, R.id.vt_save, "field 'vtSave'", TextView.class);
    target.mOtherRating = Utils.findRequiredViewAsType(source, R.id.ll_other_rating, "field 'mOtherRating'", LinearLayout.class);
    target.mAnonymityCheck = Utils.findRequiredViewAsType(source, R.id.anonymity_check, "field 'mAnonymityCheck'", CheckBox.class);
    // Bound last, yet onActivityCreate registers LoadSir on it, so it must be bound before that
    // method runs.
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReviewActivity target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes unbind a one-shot operation. Only the activity captured in
    // the local variable is touched below.
    this.target = null;

    // Every field bound in the constructor is reset to null here, so the activity no longer
    // references its views. Any field added to one list needs the matching entry in the other.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvRight = null;
    target.viewTitleLine = null;
    target.relativeMainTitle = null;
    target.resTips = null;
    target.icon = null;
    target.resName = null;
    target.llGoToRes = null;
    target.ratingBar = null;
    target.ratingStr = null;
    target.tasteRatingBar = null;
    target.tsteRatingStr = null;
    target.diningRatingBar = null;
    target.diningRatingStr = null;
    target.serviceRatingBar = null;
    target.serviceRatingStr = null;
    target.edReview = null;
    target.gridView = null;
    target.flowLayout_view_type = null;
    target.vtSave = null;
    target.mOtherRating = null;
    target.mAnonymityCheck = null;
    target.rootview = null;
  }
}
