/*
 * Shows the restaurants found for a search keyword, one row per Restaurant, each filled in by the
 * inner ItemContent binder that createItemHolder returns. For each row, bindData writes the name
 * with the keyword highlighted, distance and fee text chosen by status and branch type, tag chips
 * in a FlowLayout, up to three set meals, matching dishes and a promotion list that can expand and
 * collapse. The keyword is fixed at construction and passed on to the nested meal and dish
 * adapters. Taps on a meal, a dish or the meal area end in openRestaurant, which either starts the
 * details screen at once or first requests a warning from the API. Rows are recycled, so bindData
 * begins by resetting the chips and status views it may have changed before.
 */
package com.lanvito.takeoutfood.adapter;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.BranchDescript;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.SearchFood;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends LoadingListAdapter<Restaurant> {

    /**
     * Used to highlight matches in the restaurant name and handed to every nested meal and dish
     * adapter built in bindData.
     */
    private final String keyword;

    public SearchAdapter(Context context, List<Restaurant> items, String keyword) {
        super(context, items);
        this.keyword = keyword;
    }

    @Override
    protected ItemViewBinder<Restaurant> createItemHolder(int viewType) {
        return new ItemContent();
    }

    /**
     * Besides binding a row, it listens for taps in its own dish list: bindData registers it on
     * searchFoodAdapter, which calls onItemClickListener.
     */
    class ItemContent extends ItemViewBinder<Restaurant> implements OnItemClickListener<SearchFood> {
        final SearchAdapter adapter = SearchAdapter.this;

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.icon_break)
        ImageView iconBreak;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cuisine)
        TextView tvCuisine;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.promo_view)
        LinearLayout promoView;
        @BindView(R.id.show_more_text)
        TextView mShowMoreView;
        @BindView(R.id.promo_list)
        LinearLayout mPromoList;
        @BindView(R.id.iv_rest_status)
        TextView ivRestStatus;
        @BindView(R.id.tv_rest_info)
        TextView tvRestInfo;
        @BindView(R.id.fl_tag)
        FlowLayout mFlowLayout;
        @BindView(R.id.eal_viewmore)
        LinearLayout eal_viewM;
        @BindView(R.id.rel_meal)
        RecyclerView mRelMeal;
        @BindView(R.id.tv_see_more)
        TextView mSeeMore;
        @BindView(R.id.pre_order)
        TextView mTvPreTag;

        /**
         * Replaced on each bind of a restaurant with dishes. onItemClickListener reads the
         * restaurant back from it.
         */
        private SearchFoodAdapter searchFoodAdapter;

        @Override
        protected int getLayoutId () {
            return R.layout.search_list_item;
        }

        @Override
        public void bindData(Restaurant item, int position) {

            // Chips from the restaurant this recycled row showed before are removed before new
            // ones are added below.
            mFlowLayout.removeAllViews();
            TextHelper.highlightMatchColor(tvName, item.rest, keyword, context.getResources().getColor(R.color.theme_color));
            tvCuisine.setText(item.cuisine);
            // Defaults that the status cases below may change again: the status tag is visible and
            // the pre-order tag is hidden.
            ivRestStatus.setVisibility(View.VISIBLE);
            mTvPreTag.setVisibility(View.GONE);
            String distance = "";
            // Distance is in metres. Values above 1000 are shown in km through formatFloat with
            // one decimal, for example 1534 is passed as 1.534. Values up to 1000 are cut to whole
            // metres, so 850.7 gives "850m" and exactly 1000 gives "1000m".
            if (item.distance > 1000.0f) {
                distance = TextHelper.formatFloat(item.distance / 1000.0f, 1) + "km";
            } else {
                distance = (int) item.distance + "m";
            }

            // for meal list
            if (!LocaleUtils.isEmptyList(item.setMealList)) {
                eal_viewM.setVisibility(View.VISIBLE);
                mRelMeal.setLayoutManager(new LinearLayoutManager(context));
                List<PackageDetail> packageList = new ArrayList<>();
                // At most three meals are shown. With five meals, see-more appears and only
                // indices 0 to 2 are copied. With three or fewer, the restaurant's own list goes
                // to the adapter.
                if (item.setMealList.size() > 3) {
                    mSeeMore.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 3; i++) {
                        packageList.add(item.setMealList.get(i));
                    }
                } else {
                    mSeeMore.setVisibility(View.GONE);
                    packageList = item.setMealList;
                }

                LoadingListAdapter<PackageDetail> packageAdapter = new SearchMealAdapter(context, packageList, keyword);
                // The spacing decoration is added only the first time, because this RecyclerView
                // is reused across binds and each added decoration would add its spacing again.
                if (mRelMeal.getItemDecorationCount() == 0) {
                    mRelMeal.addItemDecoration(new SpacesItemDecoration(0, DensityUtils2.dp2px(10.0f)));
                }
                mRelMeal.setAdapter(packageAdapter);
                // The meal click listener gets this binder and the restaurant bound now, so a tap
                // acts on the current row.
                packageAdapter.setOnItemClickListener(new PackageClickListener(this, item));
                // Tapping the meal area logs an analytics event and opens the restaurant in pack
                // mode, which starts the details screen without the warning request.
                eal_viewM.setOnClickListener(v -> {
                    MobclickAgent.onEvent(LanvitoApplication.getAppContext(), "SearchRestaurant_ClickSeeMore");
                    openRestaurant(item, null, true);
                });
            } else {
                eal_viewM.setVisibility(View.GONE);
            }

            String status = item.status;
            // Rows with status "02" get the darker shade. Case "03" below sets the same shade on
            // its own.
            String mBackGroundColor = TextUtils.equals(status, "02") ? "#F4F4F4" : "#FAFAFA";
            view.setBackgroundColor(Color.parseColor(mBackGroundColor));
            String deliveryFee = "";
            // A zero fee gives the store_pack text for branchType 1 and the delivery_free text
            // otherwise. A non-zero fee gives shipping wording for branchType 1 and delivery
            // wording otherwise, in Chinese or English by locale. For example, 5.0 in English
            // outside branchType 1 gives "¥" + formatDecimal(5.0) + " delivery fee". The test is
            // an exact float comparison with 0.0f.
            if (item.deliveryFee == 0.0f) {
                if (item.branchType == 1) {
                    deliveryFee = context.getString(R.string.store_pack);
                } else {
                    deliveryFee = context.getString(R.string.delivery_free) ;
                }
            } else {
                if (item.branchType == 1) {
                    if (LocaleUtils.isChineseLanguage()) {
                        deliveryFee = "运费" + "¥" + TextHelper.formatDecimal(item.deliveryFee);
                    }
                    else {
                        deliveryFee = "¥" + TextHelper.formatDecimal(item.deliveryFee) + " shipping fee";
                    }
                } else {
                    if (LocaleUtils.isChineseLanguage()) {
                        deliveryFee = "配送费" + "¥" + TextHelper.formatDecimal(item.deliveryFee);
                    }
                    else {
                        deliveryFee = "¥" + TextHelper.formatDecimal(item.deliveryFee) + " delivery fee";
                    }
                }
            }
            // A switch on a String throws NullPointerException when the value is null, so status
            // must be set. Unlike the check above, the cases below change the layout.
            switch (status) {
                // No status tag. branchType 1 shows only the fee, eat-in-only rows show only the
                // distance, and other rows join distance, delivery minutes and fee with " | ".
                case "01":
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setVisibility(View.GONE);
                    if (item.branchType== 1 ) {
                        tvRestInfo.setText(deliveryFee);
                    } else {
                    if (TextUtils.equals("1", item.onlyEatin)) {
                        tvRestInfo.setText(distance);
                    } else {
                        String mTime = item.deliveryTime + context.getString(R.string.unit_minutes);
                        StringBuilder builder = new StringBuilder(distance).append(" | ").append("").append(mTime)
                                .append(" | ").append(deliveryFee);
                        tvRestInfo.setText(builder.toString());
                    }
                    }
                    break;
                // Shows the closed tag and the darker background, and the info line is the
                // distance alone in each branch. openRestaurant ignores restaurants with this
                // status.
                case "03":
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setBackgroundResource(R.drawable.bg_rest_close_tag);
                    ivRestStatus.setText(R.string.closed);
                    view.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    if (item.branchType != 1) {
                        if (TextUtils.equals("1", item.onlyEatin)) {
                            tvRestInfo.setText(distance);
                        } else {
                            tvRestInfo.setText(distance);
                        }
                    } else {
                        if (TextUtils.equals("1", item.onlyEatin)) {
                            tvRestInfo.setText(distance);
                        } else {
                            tvRestInfo.setText(distance);
                        }
                    }
                    break;
                // The tag's text and background are set but the tag is then hidden. The pre-order
                // time goes to mTvPreTag only when it is non-empty. The info line leaves out the
                // delivery time.
                case "02":
                    iconBreak.setVisibility(View.GONE);
                    ivRestStatus.setBackgroundResource(R.drawable.bg_rest_pre_tag);
                    ivRestStatus.setText(R.string.pre_order);
                    ivRestStatus.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.preOrderTime)) {
                        mTvPreTag.setText(item.preOrderTime);
                        mTvPreTag.setVisibility(View.VISIBLE);
                    }
                    if (item.branchType== 1 ) {
                        tvRestInfo.setText(deliveryFee);
                    } else {
                        if (TextUtils.equals("1", item.onlyEatin)) {
                            tvRestInfo.setText(distance);
                        } else {
                            tvRestInfo.setText(distance + " | " + deliveryFee);
                        }
                    }
                    break;
                default:
                    // Any other status shows the break icon and clears tvRestInfo.
                    ivRestStatus.setVisibility(View.GONE);
                    iconBreak.setVisibility(View.VISIBLE);
                    tvRestInfo.setText("");
                    break;
            }

            // Loads the logo center-cropped into icon, with default_food shown if loading fails.
            DrawableRequestBuilder requestBuilder = Glide.with(context).load(item.logo);
            requestBuilder.error(R.drawable.default_food);
            requestBuilder.centerCrop();
            requestBuilder.into(icon);
            // The order of the addView calls sets the order of the chips: cross-river image, new,
            // discount, cutlery, cash, then the restaurant's own labels at the end.
            if (item.crossRiver == 1) {
                ImageView mImageView = new ImageView(context);
                mImageView.setImageResource(R.drawable.image_cross);
                mImageView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils2.dp2px(17.0f), DensityUtils2.dp2px(17.0f)));
                mFlowLayout.addView(mImageView);
            }
            if (item.newFlg == 1) {
                TextView mTextView = new TextView(context);
                mTextView.setText(context.getString(R.string.new_mark));
                mTextView.setTextColor(context.getResources().getColor(R.color.red_mark));
                mTextView.setTextSize(9.0f);
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                mTextView.setSingleLine(true);
                mTextView.setPadding(DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(1.0f), DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(1.0f));
                mTextView.setBackgroundResource(R.drawable.discount_red_tag);
                mFlowLayout.addView(mTextView);
            }
            if (item.promotionFlg == 1) {
                TextView mTextView = new TextView(context);
                mTextView.setText(context.getString(R.string.discount));
                mTextView.setTextColor(context.getResources().getColor(R.color.yellow));
                mTextView.setTextSize(9.0f);
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                mTextView.setSingleLine(true);
                mTextView.setPadding(DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(1.0f), DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(1.0f));
                mTextView.setBackgroundResource(R.drawable.discount_tag);
                mFlowLayout.addView(mTextView);
            }
            String auto = item.autoDistr;
            // An empty autoDistr counts as visible, "1" or "3" count as gone, and any other value
            // counts as visible. The cutlery chip also needs showFlag 1 and an eat-in-only
            // restaurant.
            int cutlery = TextUtils.isEmpty(auto) ? View.VISIBLE : ((auto.equals("1") || auto.equals("3")) ? View.GONE : View.VISIBLE);
            if (item.showFlag == 1 && cutlery == View.VISIBLE && TextUtils.equals("1", item.onlyEatin)) {
                TextView mCutlery = new TextView(context);
                mCutlery.setText(context.getString(R.string.activity_cutlery));
                mCutlery.setTextColor(context.getResources().getColor(R.color.green));
                mCutlery.setTextSize(9.0f);
                mCutlery.setEllipsize(TextUtils.TruncateAt.END);
                mCutlery.setSingleLine(true);
                mCutlery.setPadding(DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(1.0f), DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(1.0f));
                mCutlery.setBackgroundResource(R.drawable.cutlery_tag);
                mFlowLayout.addView(mCutlery);
            }
            // Any non-zero bwic value adds the cash chip.
            if (item.bwic != 0) {
                TextView mBwic = new TextView(context);
                mBwic.setText(context.getString(R.string.rest_cash));
                mBwic.setTextColor(context.getResources().getColor(R.color.margin_item));
                mBwic.setTextSize(9.0f);
                mBwic.setEllipsize(TextUtils.TruncateAt.END);
                mBwic.setSingleLine(true);
                mBwic.setPadding(DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(1.0f), DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(1.0f));
                mBwic.setBackgroundResource(R.drawable.bwic_tag);
                mFlowLayout.addView(mBwic);
            }

            List<SearchFood> searchFoodList = item.item;

            if (null != searchFoodList && searchFoodList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                LinearLayoutManager linerLayoutManager = new LinearLayoutManager(context);
                // More than two dishes are laid out in a horizontal row, for example three dishes
                // scroll sideways. One or two dishes are stacked vertically.
                if (searchFoodList.size() > 2) {
                    linerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                } else {
                    linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                }
                recyclerView.setLayoutManager(linerLayoutManager);
                // A new adapter is built on every bind, with this binder as its click listener.
                searchFoodAdapter = new SearchFoodAdapter(context, item, linerLayoutManager, keyword);
                searchFoodAdapter.setOnItemClickListener(this);
                recyclerView.setAdapter(searchFoodAdapter);
            } else {
                recyclerView.setVisibility(View.GONE);
            }

            List<BranchDescript> branchDescriptList = item.promoBranchDescript;

            // The first promotion is inflated as a collapsed preview. With two or more entries,
            // show-more is made visible and enabled. With one entry it is INVISIBLE, still taking
            // its space, and disabled. updatePromoList then applies the open state saved on the
            // Restaurant, so an expanded list stays expanded after recycling.
            if (null != branchDescriptList && branchDescriptList.size() > 0) {
                promoView.setVisibility(View.VISIBLE);
                mPromoList.removeAllViews();
                BranchDescript branchDescript = item.promoBranchDescript.get(0);

                // Inside this block the local promoView is the inflated row and shadows the bound
                // promoView field.
                View promoView = LayoutInflater.from(context).inflate(R.layout.promo_text_list_item, mPromoList, false);
                ImageView mIconView = (ImageView) promoView.findViewById(R.id.promo_icon);
                TextView mPromoText = (TextView) promoView.findViewById(R.id.promo_text);

                Glide.with(context.getApplicationContext())
                        .load(branchDescript.strategyImgSrc)
                        .into(mIconView);
                mPromoText.setText(branchDescript.promoName);
                mPromoList.addView(promoView);

                if (item.promoBranchDescript.size() >= 2) {
                    mShowMoreView.setVisibility(View.VISIBLE);
                    mShowMoreView.setEnabled(true);
                } else {
                    mShowMoreView.setVisibility(View.INVISIBLE);
                    mShowMoreView.setEnabled(false);
                }
                updatePromoList(item.isOpenPromo, mPromoList, item);
            } else {
                promoView.setVisibility(View.GONE);
            }
            // The open flag is stored on the Restaurant, not the binder, so toggling here survives
            // later rebinds of the same item.
            promoView.setOnClickListener(v -> {
                if (mShowMoreView.getVisibility() == View.GONE) {
                    return;
                }
                if (item.isOpenPromo) {
                    item.isOpenPromo = false;
                } else {
                    item.isOpenPromo = true;
                }
                updatePromoList(item.isOpenPromo, mPromoList, item);
            });
            // This is the last step of bindData, so returning early when there are no labels skips
            // nothing else.
            if (LocaleUtils.isEmptyList(item.restTags) || mFlowLayout == null) {
                return;
            }
            // Label chips take their text and colours from the server through createLabelView and
            // are added after the flag chips.
            for (LabelBean labelBean : item.restTags) {
                TextView labelView = createLabelView(labelBean);
                mFlowLayout.addView(labelView);
            }

        }

        /**
         * Open: the list wraps its height, the show-less icon is shown, and the list is rebuilt
         * with every promotion, replacing the single preview. Closed: the rows are left in place
         * and the height is fixed at 25dp, so after a collapse only the top of the list stays in
         * view. Both branches cast the layout params, so mPromoList must sit inside a LinearLayout
         * or a ClassCastException follows.
         */
        private void updatePromoList (boolean isOpen, LinearLayout mPromoList, Restaurant item) {
            if (isOpen) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPromoList.getLayoutParams();
                params.width = DensityUtils2.dp2px(180.0f);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mPromoList.setLayoutParams(params);
                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_less, 0);
                mPromoList.removeAllViews();
                for (BranchDescript descript : item.promoBranchDescript) {
                    View promoView = LayoutInflater.from(context).inflate(R.layout.promo_text_list_item, mPromoList, false);
                    ImageView mIconView = (ImageView) promoView.findViewById(R.id.promo_icon);
                    TextView mPromoText = (TextView) promoView.findViewById(R.id.promo_text);

                    Glide.with(context.getApplicationContext())
                            .load(descript.strategyImgSrc)
                            .into(mIconView);

                    mPromoText.setText(descript.promoName);
                    mPromoList.addView(promoView);
                }
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPromoList.getLayoutParams();
                params.width = DensityUtils2.dp2px(180.0f);
                params.height = DensityUtils2.dp2px(25.0f);
                mPromoList.setLayoutParams(params);

                mShowMoreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_more, 0);
            }
        }

        /**
         * A dish with a non-zero nonSupplyTime is ignored. Otherwise the restaurant is taken from
         * searchFoodAdapter and opened with the dish, not in pack mode, so the warning request
         * runs first.
         */
        @Override
        public void onItemClickListener(SearchFood item, int position) {
            if (item.nonSupplyTime != 0){
                return;
            }
            openRestaurant(searchFoodAdapter.getRestaurant(), item, false);
        }

        /**
         * Restaurants with status "03" are ignored. Pack mode starts the details screen at once
         * and hides the loading indicator itself. Otherwise the warning request is sent, and
         * RestaurantWarningCallback gets this binder, the restaurant, the pack flag and the dish.
         */
        void openRestaurant(Restaurant restaurant, SearchFood food, boolean isPack) {
            if (TextUtils.equals(restaurant.status, "03")) {
                return;
            }
            showLoading(R.string.processing);
            if (isPack) {
                Intent intent = new Intent(context, RestaurantDetailsActivity.class);
                intent.putExtra("branchId", restaurant.branchId);
                intent.putExtra("is_add_cart", false);
                intent.putExtra("fromType", "6");
                intent.putExtra("isPack", isPack);
                // The dish id is added only when a dish is given. The meal-area tap passes null.
                if (null != food) {
                    intent.putExtra("foodId_add_cart", food.itemId);
                }
                context.startActivity(intent);
                hideLoading();
                return;
            }
            ApiClient.getService().fetchWarning(restaurant.branchId)
                    .subscribe(new RestaurantWarningCallback(this, restaurant, isPack, food));
        }
    }
    /**
     * Builds a small rounded chip for one server label, with 3dp corners and a 1-pixel border.
     * Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, so
     * fontColor, borderColor and bgColor must each be valid.
     */
    public TextView createLabelView(LabelBean labelBean) {
        TextView textView = new TextView(context);
        textView.setText(labelBean.tagName);
        textView.setTextColor(Color.parseColor(labelBean.fontColor));
        textView.setTextSize(9.0f);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);
        textView.setPadding(DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(1.0f), DensityUtils2.dp2px(6.0f), DensityUtils2.dp2px(1.0f));
        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setCornerRadius(DensityUtils2.dp2px(3.0f));
        mGradientDrawable.setStroke(1, Color.parseColor(labelBean.borderColor));
        mGradientDrawable.setColor(Color.parseColor(labelBean.bgColor));
        textView.setBackgroundDrawable(mGradientDrawable);
        return textView;
    }
}
