/*
 * Shows a list of review entries on top of LoadingListAdapter, with one ItemContent holder per row
 * built from the score_item layout. The holder's fields are filled by
 * ScoreListAdapter$ItemContent_ViewBinding. bindData then copies one bean into those views,
 * showing or hiding each optional section: pictures, ratings text, purchased meal, own-review
 * marker and reply. A click listener can be stored on the adapter through setOnItemClickListener2,
 * and the holder can reach it through its adapter field.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.getScoreResp;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.RatingBar.AndRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ScoreListAdapter extends LoadingListAdapter<getScoreResp.DataBean.ListBean> {
    /**
     * Null until setOnItemClickListener2 is called. It is package-private, so the row holder can
     * read it.
     */
    OnItemClickListener itemClickListener;

    public ScoreListAdapter(Context context, List<getScoreResp.DataBean.ListBean> data) {
        super(context, data);
    }

    @Override
    protected ItemViewBinder<getScoreResp.DataBean.ListBean> createItemHolder(int viewType) {
        // viewType is ignored, so every row gets a new ItemContent.
        return new ItemContent();
    }

    public void setOnItemClickListener2(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ArrayList<String> strings, AbsListView view);
    }

    class ItemContent extends ItemViewBinder<getScoreResp.DataBean.ListBean> {
        final ScoreListAdapter adapter = ScoreListAdapter.this;


        @BindView(R.id.user_icon)
        RoundImageView userIcon;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.ratingbar)
        AndRatingBar ratingbar;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_Ddddd)
        ExpandableTextView tvDdddd;
        @BindView(R.id.gridView)
        GridView gridView;
        @BindView(R.id.tv_taste)
        TextView tvTaste;
        @BindView(R.id.tv_huanjian)
        TextView tvHuanjian;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.tv_buy_list)
        TextView tvBuyList;
        @BindView(R.id.tv_buy_name)
        TextView tvBuyName;
        @BindView(R.id.tv_title_reply)
        TextView tvTitleReply;
        @BindView(R.id.tv_content_reply)
        TextView tvContentReply;
        @BindView(R.id.res_reply_view)
        LinearLayout resReplyView;
        @BindView(R.id.buy_view)
        LinearLayout mBuyView;
        @BindView(R.id.tv_self_score)
        TextView mSelfScore;

        /**
         * Each optional section is set to VISIBLE or GONE on every call, so what a row shows never
         * depends on what an earlier call on the same holder left behind.
         */
        @Override
        public void bindData(getScoreResp.DataBean.ListBean bean, int position) {

            // The picture grid gets a new adapter and click listener on each bind. With an empty
            // picture list the grid is only hidden.
            if (!LocaleUtils.isEmptyList(bean.reviewPicture)) {
                gridView.setVisibility(View.VISIBLE);
                gridView.setAdapter(new RoundImageListAdapter(bean.reviewPicture, context));
                gridView.setOnItemClickListener(new GridItemClickListener(this, bean));
            } else {
                gridView.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bean.taste)) {
                tvTaste.setVisibility(View.VISIBLE);
                // The localized label is prepended, and the colour range runs from the label's
                // length to label length plus value length. For example, a 3-character label and
                // the value "good" give the range 3 to 7, which covers only the value.
                tvTaste.setText(context.getResources().getString(R.string.taste) + bean.taste);
                TextHelper.setColorSpan(tvTaste, "#2f2f31", context.getResources().getString(R.string.taste).length(), context.getResources().getString(R.string.taste).length() + bean.taste.length());
            } else {
                tvTaste.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.environment)) {
                tvHuanjian.setVisibility(View.VISIBLE);
                // The same label-plus-coloured-value pattern, using the permission01 string as the
                // label for the environment value.
                tvHuanjian.setText(context.getResources().getString(R.string.permission01) + bean.environment);
                TextHelper.setColorSpan(tvHuanjian, "#2f2f31", context.getResources().getString(R.string.permission01).length(), context.getResources().getString(R.string.permission01).length() + bean.environment.length());
            } else {
                tvHuanjian.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bean.service)) {
                tvService.setText(context.getResources().getString(R.string.service) + bean.service);
                tvService.setVisibility(View.VISIBLE);
                TextHelper.setColorSpan(tvService, "#2f2f31", context.getResources().getString(R.string.service).length(), context.getResources().getString(R.string.service).length() + bean.service.length());
            } else {
                tvService.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.setMealName)) {
                mBuyView.setVisibility(View.VISIBLE);
                // The label and meal name are written only when a meal name exists. Otherwise the
                // whole buy section is hidden.
                tvBuyList.setText(context.getResources().getString(R.string.buy_list));
                tvBuyName.setText(bean.setMealName);
            } else {
                mBuyView.setVisibility(View.GONE);
            }

            //自己的评论
            if (TextUtils.equals("1", bean.userReviewFlag)) {
                mSelfScore.setVisibility(View.VISIBLE);
            } else {
                mSelfScore.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bean.reply)) {
                resReplyView.setVisibility(View.VISIBLE);
                tvContentReply.setText(bean.reply);
            } else {
                resReplyView.setVisibility(View.GONE);
            }
            tvTime.setText(bean.createDate);
            // Glide 3 builder methods modify and return the same builder, so the placeholder,
            // error and cache settings apply to this load. Both loading and failure show
            // default_icon.
            DrawableRequestBuilder<String> request = Glide.with(context)
                    .load(bean.userReview);
            request
                    .placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            request.centerCrop().into(userIcon);

            userName.setText(bean.userName);
            ratingbar.setRating(bean.star);
            tvDdddd.setContent(bean.content);
        }

        @Override
        protected int getLayoutId() {
            // This layout must contain every id the binding class looks up, or binding throws.
            return R.layout.score_item;
        }
    }
}
