/*
 * Lists products as rows with an image, name, price, discount and tags, and lets the user add a
 * product to the cart from its row. Binding loads the image into a per-row Glide target, fills the
 * price labels from either the promotion price or the list price, and rebuilds the tag strip from
 * the product's tags plus an optional branch tag. The add-to-cart click opens the product detail
 * screen for products with several specs and asks a logged-out user to log in. Otherwise it adds
 * the product with its first spec through CartManager, which reports the outcome to a row
 * listener.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.nex3z.flowlayout.FlowLayout;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.LabelBean;
import com.lanvito.takeoutfood.bean.resp.ProductListResp;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.OnlineGoodDetail;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class GoodListAdapter extends LoadingListAdapter<ProductListResp.DataBean> {

    public GoodListAdapter(Context context, List<ProductListResp.DataBean> items) {
        super(context, items);
    }

    @Override
    protected ItemViewBinder<ProductListResp.DataBean> createItemHolder(int viewType) {
        return new OneItemView();
    }

    /** Rebinds the rows after a product went to the cart. */
    public void refreshCart() {
        notifyDataSetChanged();
    }

    public class OneItemView extends ItemViewBinder<ProductListResp.DataBean> {
        final GoodListAdapter adapter = GoodListAdapter.this;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.flow_layout_view)
        FlowLayout flowLayoutView;
        @BindView(R.id.good_image)
        RoundImageView goodImage;
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.org_price)
        TextView orgPrice;
        @BindView(R.id.add_cart)
        ImageView mAddCart;
        // One target per row, so a load for a recycled row cancels the row's earlier one.
        final GoodImageTarget imageTarget = new GoodImageTarget(this);

        @Override
        protected int getLayoutId() {
            return R.layout.good_list_row;
        }

        @Override
        public void bind(final ProductListResp.DataBean t, final int position) {
            // Recycled rows still hold the previous product's tag views, so the strip is emptied
            // before new tags are added.
            flowLayoutView.removeAllViews();
            // Products of item type 2 get no add-to-cart button; equals is called on itemType, so
            // a null type throws here.
            if (t.itemType.equals("2")) {
                mAddCart.setVisibility(View.GONE);
            } else {
                mAddCart.setVisibility(View.VISIBLE);
            }
            BitmapTypeRequest<String> request = Glide.with(context).load(t.picture).asBitmap();
            request.error(R.drawable.default_good_step);
            request.placeholder(R.drawable.default_good_step);
            request.centerCrop();
            // Passing false keeps the memory cache in use, and dontAnimate shows the bitmap
            // without a fade-in.
            request.skipMemoryCache(false);
            request.dontAnimate();
            // The image is delivered to this holder's GoodImageTarget.
            request.into(imageTarget);
            tvFoodName.setText(t.itemName);
            // A non-empty discount switches to two prices. For example, with item price 20 and
            // promotion price 15, the price label shows ¥ with the formatted 15, and the visible
            // original label shows the formatted 20. Without a discount only the item price shows.
            if (!TextUtils.isEmpty(t.discount)) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(t.discount);
                orgPrice.setVisibility(View.VISIBLE);
                orgPrice.setText("¥" + TextHelper.formatDecimal(t.itemPrice.floatValue()));
                tvPrice.setText("¥" + TextHelper.formatDecimal(t.promotionPrice.floatValue()));
            } else {
                tvDiscount.setVisibility(View.GONE);
                tvPrice.setText("¥" + TextHelper.formatDecimal(t.itemPrice.floatValue()));
                orgPrice.setVisibility(View.GONE);
            }
            // setFlags replaces all paint flags, giving the original label strike-through plus
            // anti-aliasing on every bind, even while it is hidden.
            orgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (!LocaleUtils.isEmptyList(t.tags)) {
                for (LabelBean tag : t.tags) {
                    TextView tagView = createTagView(tag);
                    flowLayoutView.addView(tagView);
                }
            }
            // The branch name becomes an extra tag only for item type 1, with a fixed blue text
            // color and a drawable on its left instead of a rounded background.
            if (!TextUtils.isEmpty(t.branchName) && TextUtils.equals(t.itemType, "1")) {
                TextView tagView = new TextView(context);
                tagView.setText(t.branchName);//设置文字标签的文本内容
                tagView.setTextColor(Color.parseColor("#0F96DB"));//设置文字的颜色
                tagView.setTextSize(12);//设置文字的尺寸
                tagView.setEllipsize(TextUtils.TruncateAt.END);//TextUtils.TruncateAt.END以：...的形式结尾
                tagView.setSingleLine(true);//指定textview只显示一行
                tagView.setPadding(DensityUtils2.dp2px(6.0F), DensityUtils2.dp2px(2.0F), DensityUtils2.dp2px(6.0F),
                        DensityUtils2.dp2px(2.0F));
                tagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_online, 0, 0, 0);
                tagView.setCompoundDrawablePadding(5);
                flowLayoutView.addView(tagView);
            }
            // The strip is hidden when neither tags nor a branch tag were added.
            if (flowLayoutView.getChildCount() > 0) {
                flowLayoutView.setVisibility(View.VISIBLE);
            } else {
                flowLayoutView.setVisibility(View.GONE);
            }

            mAddCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // More than one spec needs a choice, so the click opens the detail screen with
                    // the ids and type passed as strings and goes no further. One spec or none
                    // falls through to the cart path.
                    if (!LocaleUtils.isEmptyList(t.foodSpecsAll)){
                        int foodSpecsSize = t.foodSpecsAll.size();
                        if(foodSpecsSize>1){
                            Intent i = new Intent(context, OnlineGoodDetail.class);
                            i.putExtra("itemId", "" + t.itemId);
                            i.putExtra("branchId", "" + t.branchId);
                            i.putExtra("itemType", "" + t.itemType);
                            context.startActivity(i);
                            return;

                        }
                    }
                    if (!UserPrefs.isLoggedIn()) {
                        // Starting an activity from the application context needs
                        // FLAG_ACTIVITY_NEW_TASK; the login result goes to a listener tied to this
                        // row.
                        Intent intent = new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
                        intent.putExtra("is_from_homeaddr", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        LoginManager.getInstance(context).login(intent, new GoodItemLoginListener(OneItemView.this));
                    } else {
                        Food fd = new Food();
                        // food_id and itemId both carry the product id.
                        fd.food_id = "" + t.itemId;
                        fd.branchId = "" + t.branchId;
                        fd.itemId = "" + t.itemId;
                        if (!LocaleUtils.isEmptyList(t.foodSpecsAll)) {
                            // When specs are present, the first spec is the one ordered; with
                            // none, specs_id stays unset.
                            fd.specs_id = t.foodSpecsAll.get(0).foodSpecsID;// 默认订单规格ID
                        }
                        // Item type 1 maps to cart type 2, type 2 maps to 3, and any other type
                        // maps to 1.
                        int type = 1;
                        if (t.itemType.equals("1")) {
                            type = 2;
                        } else if (t.itemType.equals("2")) {
                            type = 3;
                        }
                        // The add result is reported to a listener built around this row.
                        CartManager.addFood("" + t.branchId, "", null, fd, false, null, type, new GoodAddResultListener(OneItemView.this));
                    }
                }
            });

        }
    }

    /**
     * Builds a 12sp single-line tag that ends in an ellipsis, with 6dp by 2dp padding and a
     * background with 5dp rounded corners in the tag's own color. Color.parseColor throws
     * IllegalArgumentException if fontColor or bgColor is not a parsable color.
     */
    public TextView createTagView(LabelBean tag) {
        TextView tagView = new TextView(context);
        tagView.setText(tag.tagName);//设置文字标签的文本内容
        tagView.setTextColor(Color.parseColor(tag.fontColor));//设置文字的颜色
        tagView.setTextSize(12);//设置文字的尺寸
        tagView.setEllipsize(TextUtils.TruncateAt.END);//TextUtils.TruncateAt.END以：...的形式结尾
        tagView.setSingleLine(true);//指定textview只显示一行
        tagView.setPadding(DensityUtils2.dp2px(6.0F), DensityUtils2.dp2px(2.0F), DensityUtils2.dp2px(6.0F),
                DensityUtils2.dp2px(2.0F));//设置textview的内容与自身边界的距离
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setCornerRadius(DensityUtils2.dp2px(5.0F));//设置圆角的半径px值
        myGrad.setColor(Color.parseColor(tag.bgColor));//设置颜色
        tagView.setBackgroundDrawable(myGrad);
        return tagView;
    }
}
