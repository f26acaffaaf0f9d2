/*
 * Fills a RecyclerView with favourite restaurants, where each list entry is a map that holds a
 * "restaurant" object and a "group" name. Group names drive the section headers through the
 * ExpandableAdapter methods. They also mark rows whose group equals the delete_fav string: those
 * rows get a gray background, a hidden info line and no click action. onBindViewHolder fills a
 * recycled row with the name, the cuisine, an info line built from distance and fee strings
 * according to status, label chips in a flow layout, the logo and a collapsible promotion list
 * whose open state is stored on the Restaurant. Tapping a row calls removeFavorite, which shows a
 * loading dialog and requests a warning for the branch.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.expandRecyclerviewadapter.ExpandableAdapter;
import com.lanvito.takeoutfood.bean.BranchDescript;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.widget.loadingdialog.SpotsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class MyFavouriteAdapter extends RecyclerView.Adapter<MyFavouriteAdapter.RestaurantViewHolder> implements ExpandableAdapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by position in every bind, id and count method. It must be non-null
     * before getItemCount runs.
     */
    public List<? extends Map<String, ?>> items;

    Context context;

    Warning warning;

    public MyFavouriteAdapter(List<? extends Map<String, ?>> mData, Context context) {
        this.items = mData;
        this.context = context;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound; no
     * per-item diff is computed.
     */
    public void setItems(List<? extends Map<String, ?>> mData) {
        this.items = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Headers use their own title layout, separate from the restaurant row layout inflated in
        // onCreateViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite_title, parent, false);
        return new MyFavouriteViewHolder(this, view);
    }

    @Override
    public long getItemId2(int position) {
        // header id is the sum of the group name's characters
        String name = String.valueOf(items.get(position).get("group"));
        // For group "ab" the id is 97 + 98 = 195, and "ba" gives the same 195 because character
        // order is ignored. A missing group becomes the text "null" through String.valueOf.
        long ret = 0l;
        for (char c : name.toCharArray()) {
            ret += c;
        }
        return ret;
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView view = viewHolder.itemView.findViewById(R.id.tvTitle);
        // String.valueOf turns a missing group into "null", which is not empty. The title is
        // therefore hidden only when the group is an empty string.
        String groupName = String.valueOf(items.get(position).get("group"));
        if (TextUtils.isEmpty(groupName)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(groupName);
        }
    }

    /**
     * Current loading dialog. showLoading replaces it and dismissLoading closes it.
     */
    protected SpotsDialog loadingDialog;

    /**
     * Row holder for the item_restaurant layout. ButterKnife.bind in the constructor fills its
     * view fields.
     */
    public class RestaurantViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.iv_rest_status)
        TextView ivRestStatus;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_cuisine)
        TextView tvCuisine;

        @BindView(R.id.tv_rest_info)
        TextView tvRestInfo;

        @BindView(R.id.iv_break)
        ImageView iconBreak;

        @BindView(R.id.promo_View)
        LinearLayout promoView;

        @BindView(R.id.show_more_view)
        TextView mShowMoreView;

        @BindView(R.id.promo_list)
        LinearLayout mPromoList;

        @BindView(R.id.iv_favorite)
        ImageView mIvFavoriteIcon;

        @BindView(R.id.flow_layout)
        FlowLayout mFlowLayout;

        @BindView(R.id.tv_pre_tag)
        TextView mTvPreTag;

        public RestaurantViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Switches the promotion list between its open and closed sizes. Open: the height wraps
         * content and the list is rebuilt from every promoBranchDescript entry, so that list must
         * be non-null. Closed: the height is fixed at 25dp, which clips the list to its first
         * line. Entries added while it was open stay in place. Width 0 with weight 1 makes the
         * list fill the row's remaining width in both states.
         */
        private void updatePromoLayout(boolean openPromo, LinearLayout promoList, final Restaurant restaurant) {

            if (openPromo) {
                //展开
                LinearLayout.LayoutParams showMoreViewLayoutParams = (LinearLayout.LayoutParams) promoList.getLayoutParams();
                showMoreViewLayoutParams.width = DensityUtils2.dpToPx(0);
                showMoreViewLayoutParams.weight = 1;
                showMoreViewLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                promoList.setLayoutParams(showMoreViewLayoutParams);

                // The arrow uses the "less" drawable while the list is open and the "more"
                // drawable when it is closed.
                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_less2, 0);

                // The list is cleared first so the first promotion, already added by
                // onBindViewHolder, does not appear twice.
                promoList.removeAllViews();
                for (BranchDescript branchDescript : restaurant.promoBranchDescript) {

                    View promoItem = LayoutInflater.from(context).inflate(R.layout.item_promo, promoList, false);

                    ImageView imgPromo = promoItem.findViewById(R.id.img_promo);
                    TextView promoName = promoItem.findViewById(R.id.promo_name);

                    // Loads with the application context rather than the activity.
                    Glide.with(context.getApplicationContext())
                            .load(branchDescript.strategyImgSrc)
                            .into(imgPromo);
                    promoName.setText(branchDescript.promoName);

                    promoList.addView(promoItem);
                }
            } else {
                //缩起
                LinearLayout.LayoutParams showMoreViewLayoutParams = (LinearLayout.LayoutParams) promoList.getLayoutParams();
                showMoreViewLayoutParams.width = DensityUtils2.dpToPx(0);
                showMoreViewLayoutParams.weight = 1;
                showMoreViewLayoutParams.height = DensityUtils2.dpToPx(25);
                promoList.setLayoutParams(showMoreViewLayoutParams);

                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_more2, 0);

            }

        }
    }


    @Override
    public MyFavouriteAdapter.RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant, parent, false);

        return new MyFavouriteAdapter.RestaurantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyFavouriteAdapter.RestaurantViewHolder holder, final int position) {

        // Cleared before anything else because holders are recycled and chips are appended on
        // every bind. Without this step a reused row would stack the previous restaurant's chips.
        holder.mFlowLayout.removeAllViews();

        final Restaurant res = (Restaurant) items.get(position).get("restaurant");

        // An entry without a restaurant leaves the row as the previous bind left it, apart from
        // the cleared flow layout.
        if (res == null) {
            return;
        }
        // Defaults reset on each bind; the status switch below may hide or restyle these views.
        holder.ivRestStatus.setVisibility(View.VISIBLE);
        holder.mTvPreTag.setVisibility(View.GONE);
        // Rows whose group equals the delete_fav string are drawn gray. The same check later hides
        // the info line and blocks the row click.
        if (TextUtils.equals(context.getString(R.string.delete_fav), (String) items.get(position).get("group"))) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.gray_enable_bg));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));

        }
        holder.tvName.setText(res.rest);
        holder.tvCuisine.setText(res.cuisine);

        String distance;
        // Distances over 1000 are shown in km with one decimal. For example, 2350 passes 2.35 to
        // formatFloat. Exactly 1000 stays in meters as "1000m", and the int cast truncates
        // fractions, so 812.7 gives "812m".
        if (res.distance > 1000) {
            distance = TextHelper.formatFloat(res.distance / 1000f, 1) + "km";
        } else {
            distance = (int) res.distance + "m";
        }
        String shipFee;
        // A zero fee uses one of two fixed strings, chosen by whether branchType is 1. Otherwise
        // the amount goes into a Chinese or English phrase: branchType 1 uses the shipping wording
        // and every other type uses the delivery wording.
        if (res.deliveryFee == 0) {
            if (res.branchType == 1) {
                shipFee = context.getString(R.string.zero_shipFee);
            } else {
                shipFee = context.getString(R.string.free_delivery);
            }
        } else {
            if (res.branchType == 1) {
                if (LocaleUtils.isChineseLanguage()) {
                    shipFee = "运费" + "¥" + TextHelper.formatDecimal(res.deliveryFee);
                } else {
                    shipFee = "¥" + TextHelper.formatDecimal(res.deliveryFee) + " shipping fee";
                }
            } else {
                if (LocaleUtils.isChineseLanguage()) {
                    shipFee = "配送费" + "¥" + TextHelper.formatDecimal(res.deliveryFee);
                } else {
                    shipFee = "¥" + TextHelper.formatDecimal(res.deliveryFee) + " delivery fee";
                }
            }
        }
        // The heart icon gets FavoriteDeleteClickListener, built with this adapter and the
        // restaurant.
        holder.mIvFavoriteIcon.setOnClickListener(new FavoriteDeleteClickListener(this, res));
        // The status is matched as a string, so only the exact texts "01", "02" and "03" reach the
        // named cases. Any other text, such as "1", falls to default.
        final String status = String.valueOf(res.status);
        switch (status) {
            case "01":

                //营业中
                holder.iconBreak.setVisibility(View.GONE);
                holder.ivRestStatus.setVisibility(View.GONE);
                // For an open shop, branchType 1 shows only the fee and an eat-in-only shop shows
                // only the distance. All others show distance, delivery time in minutes and fee,
                // joined by " | ".
                if (res.branchType == 1) {
                    holder.tvRestInfo.setText(shipFee);
                } else {
                    if (TextUtils.equals("1", res.onlyEatin)) {
                        holder.tvRestInfo.setText(distance);
                    } else {
                        String deliveryTime = res.deliveryTime + context.getString(R.string.minute);
                        holder.tvRestInfo.setText(distance + " | " + deliveryTime + " | " + shipFee);
                    }
                }

                break;

            case "02":
                //预定中
                if (!TextUtils.equals(context.getString(R.string.delete_fav),
                        (String) items.get(position).get("group"))) {
                    holder.iconBreak.setVisibility(View.GONE);
                    holder.ivRestStatus.setBackgroundResource(R.drawable.status_prebook_2);
                    holder.ivRestStatus.setText(R.string.reserve_later);
                    // The status badge is styled and then hidden. The pre-order tag shows
                    // preOrderTime in its place when that text is non-empty.
                    holder.ivRestStatus.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(res.preOrderTime)) {
                        holder.mTvPreTag.setText(res.preOrderTime);
                        holder.mTvPreTag.setVisibility(View.VISIBLE);
                    }
                    if (res.branchType == 1) {
                        holder.tvRestInfo.setText(shipFee);
                    } else {

                        if (TextUtils.equals("1", res.onlyEatin)) {
                            holder.tvRestInfo.setText(distance);
                        } else {
                            // Unlike the open case, this line has no delivery time.
                            holder.tvRestInfo.setText(distance + " | " + shipFee);
                        }
                    }
                }
                break;


            case "03":
                //店铺休息中
                holder.iconBreak.setVisibility(View.GONE);
                holder.ivRestStatus.setBackgroundResource(R.drawable.status_break_2);
                holder.ivRestStatus.setText(R.string.resting);

                // A resting shop gets a light gray background that overrides the color chosen
                // above, and its status badge stays visible.
                holder.itemView.setBackgroundColor(Color.parseColor("#F4F4F4"));
                if (res.branchType == 1) {
                    holder.tvRestInfo.setText(distance);
                } else if (TextUtils.equals("1", res.onlyEatin)) {
                    holder.tvRestInfo.setText(distance);
                } else {
                    // Empty text is set explicitly so a recycled row does not keep the previous
                    // restaurant's info.
                    holder.tvRestInfo.setText("");
                }
                break;
            default:
                // Unmatched statuses hide the badge and show the iconBreak image instead.
                holder.ivRestStatus.setVisibility(View.GONE);
                holder.iconBreak.setVisibility(View.VISIBLE);

                break;

        }
        // Runs after the switch so this visibility overrides any set inside the cases.
        if (TextUtils.equals(context.getString(R.string.delete_fav), (String) items.get(position).get("group"))) {
            holder.tvRestInfo.setVisibility(View.GONE);
        } else {
            holder.tvRestInfo.setVisibility(View.VISIBLE);
        }

        // Chips are added in a fixed order: river icon, new, promotion, recommended, bwic_label,
        // and then the server tags at the end of the method.
        if (res.crossRiver == 1) {
            ImageView mRiverLabel = new ImageView(context);
            mRiverLabel.setImageResource(R.drawable.river_label);
            // The river icon chip is a 17dp square.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils2.dpToPx(17), DensityUtils2.dpToPx(17));
            mRiverLabel.setLayoutParams(layoutParams);
            holder.mFlowLayout.addView(mRiverLabel);
        }

        if (res.newFlg == 1) {

            TextView newLabel = new TextView(context);
            //设置控件内容
            newLabel.setText(context.getString(R.string.new_label));
            //设置控件文字颜色           //设置控件文字大小
            newLabel.setTextColor(context.getResources().getColor(R.color.new1));
            newLabel.setTextSize(9);
            newLabel.setEllipsize(TextUtils.TruncateAt.END);
            newLabel.setSingleLine(true);
            newLabel.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
            newLabel.setBackgroundResource(R.drawable.shape_new);

            holder.mFlowLayout.addView(newLabel);
        }
        if (res.promotionFlg == 1) {

            TextView promoLabel = new TextView(context);
            promoLabel.setText(context.getString(R.string.promotions));
            promoLabel.setTextColor(context.getResources().getColor(R.color.green10));
            promoLabel.setTextSize(9);
            promoLabel.setEllipsize(TextUtils.TruncateAt.END);
            promoLabel.setSingleLine(true);
            promoLabel.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
            promoLabel.setBackgroundResource(R.drawable.shape_promotion);

            holder.mFlowLayout.addView(promoLabel);
        }
        // autoDistr counts as set only for "1" or "3". Null, empty and any other value leave it
        // false.
        boolean isAutoDistr = false;
        if (!TextUtils.isEmpty(res.autoDistr)) {
            if (res.autoDistr.equals("1") || res.autoDistr.equals("3")) {
                isAutoDistr = true;
            }
        }
        // The recommended chip needs showFlag 1, no matching autoDistr and a restaurant that is
        // not eat-in-only.
        if (res.showFlag == 1 && !isAutoDistr && !TextUtils.equals("1", res.onlyEatin)) {

            TextView profLabel = new TextView(context);
            profLabel.setText(context.getString(R.string.recommended));
            profLabel.setTextColor(context.getResources().getColor(R.color.pink2));
            profLabel.setTextSize(9);
            profLabel.setEllipsize(TextUtils.TruncateAt.END);
            profLabel.setSingleLine(true);
            profLabel.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
            profLabel.setBackgroundResource(R.drawable.shape_prof);

            holder.mFlowLayout.addView(profLabel);
        }
        if (res.bwic != 0) {

            TextView biwcLabel = new TextView(context);
            biwcLabel.setText(context.getString(R.string.bwic_label));
            biwcLabel.setTextColor(context.getResources().getColor(R.color.green14));
            biwcLabel.setTextSize(9);
            biwcLabel.setEllipsize(TextUtils.TruncateAt.END);
            biwcLabel.setSingleLine(true);
            biwcLabel.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
            biwcLabel.setBackgroundResource(R.drawable.shape_biwc);

            holder.mFlowLayout.addView(biwcLabel);
        }

        // A failed logo load shows default_rest; the image is center-cropped into the icon view.
        Glide.with(context.getApplicationContext())
                .load(res.logo)
                .error(R.drawable.default_rest)
                .centerCrop()
                .into(holder.icon);

        // The listener captures this bind's position, restaurant and status. Taps are ignored on
        // delete_fav rows and on status "03" rows; every other row calls removeFavorite.
        holder.itemView.setOnClickListener(v -> {
            if (TextUtils.equals(context.getResources().getString(R.string.delete_fav),
                    (String) items.get(position).get("group"))) {
                return;
            }
            if (!TextUtils.equals(status, "03")) {
                removeFavorite(res,position);
            }
        });


        // Only the first promotion is inflated here. updatePromoLayout adds the rest when the row
        // is open.
        if (res.promoBranchDescript != null && res.promoBranchDescript.size() > 0) {
            holder.promoView.setVisibility(View.VISIBLE);
            holder.mPromoList.removeAllViews();
            BranchDescript branchDescript = res.promoBranchDescript.get(0);
            View promoItem = LayoutInflater.from(context).inflate(R.layout.item_promo, holder.mPromoList, false);
            ImageView imgPromo = promoItem.findViewById(R.id.img_promo);
            TextView promoName = promoItem.findViewById(R.id.promo_name);
            Glide.with(context.getApplicationContext())
                    .load(branchDescript.strategyImgSrc)
                    .into(imgPromo);
            promoName.setText(branchDescript.promoName);
            holder.mPromoList.addView(promoItem);
            // The show-more arrow appears only when there are two or more promotions. When it is
            // GONE, the promoView click handler below returns without toggling.
            if (res.promoBranchDescript.size() >= 2) {
                holder.mShowMoreView.setVisibility(View.VISIBLE);
                holder.mShowMoreView.setEnabled(true);
            } else {
                holder.mShowMoreView.setVisibility(View.GONE);
                holder.mShowMoreView.setEnabled(false);
            }
            //更新UI
            holder.updatePromoLayout(res.isOpenPromo, holder.mPromoList, res);
        } else {
            holder.promoView.setVisibility(View.GONE);
        }
        // Toggling writes isOpenPromo back onto the Restaurant, so the state survives recycling
        // and the next bind applies it again.
        holder.promoView.setOnClickListener(v -> {
            if (holder.mShowMoreView.getVisibility() == View.GONE) {
                return;
            }
            if (res.isOpenPromo) {
                //是否展开
                res.isOpenPromo = false;
            } else {
                res.isOpenPromo = true;
            }
            //更新UI
            holder.updatePromoLayout(res.isOpenPromo, holder.mPromoList, res);
        });
        // Server tags are appended last, and each tag's colors must be parseable by createTagView.
        if (!LocaleUtils.isEmptyList(res.restTags)) {
            if (holder.mFlowLayout != null) {
                for (LabelBean labelBean : res.restTags) {
                    TextView tv = createTagView(labelBean);
                    holder.mFlowLayout.addView(tv);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    /**
     * Shows the loading dialog first, then requests a warning for the branch. WarningCheckCallback
     * receives this adapter, the restaurant and its position.
     */
    void removeFavorite(Restaurant res, int position) {
        showToastRes(R.string.act_removing_fav);
        ApiClient.getInstance().fetchWarning(
                res.branchId)
                .subscribe(new WarningCheckCallback(this,res,position));

    }


    /**
     * Shows the message through ToastUtils.
     */
    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Shows the string as a loading-dialog message, and only when the context is an Activity;
     * otherwise nothing is shown.
     */
    protected void showToastRes(int resourceId) {
        if (context instanceof Activity) {
            showLoading(context.getString(resourceId));
        }
    }

    /**
     * If the previous dialog is still showing, it is dismissed and dropped before the new one is
     * created. A dialog that is already hidden is simply replaced.
     */
    protected synchronized void showLoading(String msg) {
        if (context instanceof Activity) {
            //使loadingDialog为空
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    dismissLoading();
                    loadingDialog = null;
                }
            }
            loadingDialog = DialogUtils.showActivityLoadingDialog((Activity) context, msg);
        }
    }

    /**
     * Passes the current dialog, which may be null, to DialogUtils.dismissSafely.
     */
    protected void dismissLoading() {
        //关闭窗口
        DialogUtils.dismissSafely(loadingDialog);
    }

    /**
     * Logs two analytics events; the second carries the restaurant name and position joined by a
     * comma. It then starts RestaurantDetailsActivity with the branchId and the fixed extras 3 and
     * "7".
     */
    final void openRestaurant(Restaurant restaurant, int position) {
        MobclickAgent.onEvent(context, "MyFav_ClickRest");
        MobclickAgent.onEvent(context, "HomeClickARest", restaurant.rest + "," + position);
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        intent.putExtra("res_come_form", 3);
        intent.putExtra("fromType", "7");
        intent.putExtra("branchId", restaurant.branchId);
        context.startActivity(intent);
    }


    @Override
    public long getItemId(int position) {
        // Uses the entry map's hashCode, which under the Map contract is built from its entries.
        // The id therefore changes whenever the map's contents change.
        return items.get(position).hashCode();
    }

    /**
     * Builds a 9sp single-line chip from a tag: its text, font color and a background with 3dp
     * rounded corners, a border and a fill. The three color strings go to Color.parseColor, which
     * throws for a string it cannot parse, such as one that lacks a leading # and is not a known
     * color name.
     */
    public TextView createTagView(LabelBean labelBean) {
        TextView traynewLabel = new TextView(context);
        //设置控件内容
        traynewLabel.setText(labelBean.tagName);
        //设置控件文字颜色           //设置控件文字大小
        traynewLabel.setTextColor(Color.parseColor(labelBean.fontColor));
        traynewLabel.setTextSize(9);
        traynewLabel.setEllipsize(TextUtils.TruncateAt.END);
        traynewLabel.setSingleLine(true);
        traynewLabel.setPadding(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1), DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(1));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils2.dpToPx(3));
        // The stroke width of 1 is in pixels, not dp, unlike the other sizes here.
        drawable.setStroke(1, Color.parseColor(labelBean.borderColor));
        drawable.setColor(Color.parseColor(labelBean.bgColor));
        traynewLabel.setBackgroundDrawable(drawable);
        return traynewLabel;
    }
}
