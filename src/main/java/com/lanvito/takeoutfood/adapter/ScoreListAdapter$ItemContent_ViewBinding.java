/*
 * Finds each view of a score-list row by id inside a given source view and stores it on the
 * matching field of a ScoreListAdapter.ItemContent holder. The constructor fills the fields and
 * unbind clears them. unbind must follow construction and may run only once, because the first
 * call drops the target reference.
 */
package com.lanvito.takeoutfood.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.RatingBar.AndRatingBar;

import org.raphets.roundimageview.RoundImageView;

public class ScoreListAdapter$ItemContent_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ScoreListAdapter.ItemContent target;

  /**
   * Must run on the UI thread, with source being the inflated row layout. Each lookup throws if
   * the id is absent from source or the view is not of the stated class, and the quoted field name
   * appears in that error.
   */
  @UiThread
  public ScoreListAdapter$ItemContent_ViewBinding(ScoreListAdapter.ItemContent target, View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", AndRatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDdddd = Utils.findRequiredViewAsType(source, R.id.tv_Ddddd, "field 'tvDdddd'", ExpandableTextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvTaste = Utils.findRequiredViewAsType(source, R.id.tv_taste, "field 'tvTaste'", TextView.class);
    target.tvHuanjian = Utils.findRequiredViewAsType(source, R.id.tv_huanjian, "field 'tvHuanjian'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvBuyList = Utils.findRequiredViewAsType(source, R.id.tv_buy_list, "field 'tvBuyList'", TextView.class);
    target.tvBuyName = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tvBuyName'", TextView.class);
    target.tvTitleReply = Utils.findRequiredViewAsType(source, R.id.tv_title_reply, "field 'tvTitleReply'", TextView.class);
    target.tvContentReply = Utils.findRequiredViewAsType(source, R.id.tv_content_reply, "field 'tvContentReply'", TextView.class);
    target.resReplyView = Utils.findRequiredViewAsType(source, R.id.res_reply_view, "field 'resReplyView'", LinearLayout.class);
    target.mBuyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'mBuyView'", LinearLayout.class);
    target.mSelfScore = Utils.findRequiredViewAsType(source, R.id.tv_self_score, "field 'mSelfScore'", TextView.class);
  }

  /**
   * The target reference is cleared before the fields are nulled, so a repeated call hits the null
   * check and throws. Overrides must call this method because of the CallSuper annotation.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScoreListAdapter.ItemContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views, so the holder no
    // longer keeps them reachable.
    target.userIcon = null;
    target.userName = null;
    target.ratingbar = null;
    target.tvTime = null;
    target.tvDdddd = null;
    target.gridView = null;
    target.tvTaste = null;
    target.tvHuanjian = null;
    target.tvService = null;
    target.tvBuyList = null;
    target.tvBuyName = null;
    target.tvTitleReply = null;
    target.tvContentReply = null;
    target.resReplyView = null;
    target.mBuyView = null;
    target.mSelfScore = null;
  }
}
