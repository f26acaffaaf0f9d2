/*
 * Shows one restaurant's dish search results in a list whose scroll direction comes from a shared
 * LinearLayoutManager. Each row gets an ItemContent. Its getLayoutId picks a horizontal or
 * vertical layout, and bindItem fills the row. Binding sets the spacing, hands the name and search
 * keyword to TextHelper for highlighting, shows a struck original price when there is a promotion,
 * loads the first image with Glide, and shows or hides the showcase pair according to
 * nonSupplyTime. In vertical mode a one-shot layout listener sizes the showcase views from the
 * row's measured height. Orientation is read both when the layout is chosen and when a row is
 * bound.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.SearchFood;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

/**
 * 搜索的单品
 */

public class SearchFoodAdapter extends LoadingListAdapter<SearchFood> {
    private final String branchId;
    private final Restaurant restaurant;
    /**
     * Same manager the list uses; its orientation decides the row layout, the spacing and whether
     * showcase sizing runs.
     */
    private final LinearLayoutManager layoutManager;
    /**
     * Search text handed to TextHelper with each dish name.
     */
    private final String keyword;

    public SearchFoodAdapter(Context context, Restaurant restaurant, LinearLayoutManager layoutManager, String keyword) {
        // The rows come from restaurant.item, so restaurant must not be null.
        super(context, restaurant.item);
        this.branchId = restaurant.branchId;
        this.restaurant = restaurant;
        this.layoutManager = layoutManager;
        this.keyword = keyword;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    @Override
    protected ItemViewBinder<SearchFood> createItemHolder(int type) {
        return new ItemContent();
    }

    class ItemContent extends ItemViewBinder<SearchFood> {
        @BindView(R.id.icon)
        ImageView icon; // 图标
        @BindView(R.id.tvName)
        TextView tvName; // 名称
        @BindView(R.id.tvSellPrice)
        TextView tvSellPrice; // 价格
        @BindView(R.id.tvSourcePrice)
        TextView tvSourcePrice; // 原价
        @BindView(R.id.mIvShowBg)
        ImageView mIvShowBg; // 展示单品背景
        @BindView(R.id.mIvShow)
        RoundImageView mIvShow; // 展示单品
        @BindView(R.id.mRootView)
        RelativeLayout mRootView;

        @Override
        public void bindItem(SearchFood bean, int position) {
            // Every row but the last gets a gap on the side the list scrolls toward: 15dp on the
            // right when horizontal, 20dp at the bottom when vertical. The last row is reset to
            // zero because a recycled view may still carry an earlier row's padding.
            if (position < getItems().size() - 1) {
                if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    itemView.setPadding(0, 0, DensityUtils2.dp2px(15.0F), 0);
                } else {
                    itemView.setPadding(0, 0, 0, DensityUtils2.dp2px(20.0F));
                }
            } else {
                itemView.setPadding(0, 0, 0, 0);
            }

            if (layoutManager.getOrientation()
                 == LinearLayoutManager.VERTICAL){


                // Row height is only known after layout, so sizing waits for the next global
                // layout pass. The listener then removes itself.
                mRootView
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        int measuredHeight = mRootView.getMeasuredHeight();
                                        //根据父控件的高，设置展示单品的宽高
                                        int size = ( measuredHeight - DensityUtils2.dp2px(10))/3; //减去容器内部padding
                                        RelativeLayout.LayoutParams layoutParams =
                                                (RelativeLayout.LayoutParams) mIvShowBg.getLayoutParams();
                                        layoutParams.width = size;
                                        layoutParams.height = size;
                                        mIvShowBg.setLayoutParams(layoutParams);
                                        //展示图宽高比为 1.78
                                        RelativeLayout.LayoutParams layoutParams1 =
                                                (RelativeLayout.LayoutParams) mIvShow.getLayoutParams();
                                        layoutParams1.width = (int)(1.78f*size);
                                        layoutParams1.height = size;
                                        mIvShow.setLayoutParams(layoutParams1);
                                        // removeOnGlobalLayoutListener exists only from API 16;
                                        // older versions need the deprecated name. Without removal
                                        // the listener would fire on every layout pass, including
                                        // the ones its own setLayoutParams calls cause.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            mRootView
                                                    .getViewTreeObserver()
                                                    .removeOnGlobalLayoutListener(this);
                                        } else {
                                            mRootView
                                                    .getViewTreeObserver()
                                                    .removeGlobalOnLayoutListener(this);
                                        }
                                    }
                                });
            }



            // Called on every bind, so a recycled row's name is always replaced.
            TextHelper.highlightMatchColor(tvName, bean.itemName, keyword, context.getResources().getColor(R.color.search_highlight));
            // setFlags replaces all paint flags, so anti-aliasing is passed along with
            // strike-through. A positive promotionPrice shows itemPrice struck through and
            // promotionPrice as the selling price. Otherwise only lowPrice is shown and the struck
            // field is hidden.
            if (bean.promotionPrice > 0.0F) {
                tvSourcePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tvSourcePrice.setVisibility(View.VISIBLE);
                tvSellPrice.setVisibility(View.VISIBLE);
                tvSourcePrice.setText("¥" + TextHelper.formatDecimal(bean.itemPrice));
                tvSellPrice.setText("¥" + TextHelper.formatDecimal(bean.promotionPrice));
            }else {
                tvSourcePrice.setVisibility(View.GONE);
                tvSellPrice.setVisibility(View.VISIBLE);
                tvSellPrice.setText("¥" + TextHelper.formatDecimal(bean.lowPrice));
            }


            //加载图片
            List<String> images = bean.images;
            // A null or empty image list clears the icon, so a recycled row does not keep the
            // previous dish's picture. Otherwise only the first image is loaded.
            if (images != null && images.size() > 0) {
                DrawableRequestBuilder glideRequest = Glide.with(context)
                        .load(bean.images.get(0));
                // Rounds the corners with radius argument 2 and falls back to the default icon if
                // loading fails.
                glideRequest.transform(new BitmapTransformation[]{new GlideRoundTransform(context, 2)});
                glideRequest.error(R.drawable.restaurant_default_icon);
                glideRequest.centerCrop();
                glideRequest.into(icon);
            } else {
                icon.setImageDrawable(null);
            }

            //nonSupplyTime 为 1 时显示展示图
            if (bean.nonSupplyTime == 1){
                // Any value other than 1 hides both views, which also resets recycled rows.
                mIvShowBg.setVisibility(View.VISIBLE);
                mIvShow.setVisibility(View.VISIBLE);
            }else {
                mIvShowBg.setVisibility(View.GONE);
                mIvShow.setVisibility(View.GONE);
            }

        }

        @Override
        protected int getLayoutId() {
            // Must agree with the orientation test in bindItem, which sets padding and sizing for
            // the same direction.
            if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                return R.layout.item_search_food; // 横向布局
            } else {
                return R.layout.item_search_food_alt; // 纵向布局
            }

        }
    }


}
