/*
 * Renders the shopping cart as one row per Cart, each with a normal restaurant section and an
 * optional sherpa section, and keeps each row's price summary in step as its foods change. bind
 * builds a whole row: shop headers, promotion marquees, a nested MyResCartItemAdapter for each
 * non-empty food list, the fee and discount rows, and a pay bar that is disabled below the minimum
 * spend. The nested adapters are handed this adapter. updateCartItem and updateItemFoods take an
 * edited food list for a position and write it into the cart at that position. They then either
 * drop the row, rebind everything, or redraw only the summary through bindOrderSummary, which
 * finds the rows bind tagged by id. calculateFoodsPrice is the food subtotal shared by both paths.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.ActiviteLimit;
import com.lanvito.takeoutfood.bean.Cart;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.bean.ResCartPromo;
import com.lanvito.takeoutfood.bean.Warning;
import com.lanvito.takeoutfood.bean.resp.ActiviteResp;
import com.lanvito.takeoutfood.ui.activity.MyCartActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartController;
import com.lanvito.takeoutfood.utils.CartPromoCalculator;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.base.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * carts is the list handed to the base constructor, and every update method edits it by adapter
 * position.
 */
public class MyResCartAdapter extends LoadingListAdapter<Cart> {
    private List<Cart> carts;
    /**
     * Used to start restaurant details for a result, to size the promotion dialog, and to show the
     * empty state once the last cart is removed.
     */
    public MyCartActivity activity;
    /**
     * cartSource and locationKey (the affiliateKey argument) are only forwarded to CartController
     * when the pay button is tapped.
     */
    private String cartSource;
    private String locationKey;
    /**
     * Only touched by clearLayoutPositions, which empties it and sets it to null.
     */
    HashMap<LinearLayout, Integer> layoutPositions = new HashMap();
    /** 餐馆 -> 饭腿*/
    HashMap<Integer,MyResCartItemAdapter> dishItemAdapters = new HashMap<>();
    /** 餐馆 -> 普通*/
    HashMap<Integer,MyResCartItemAdapter> normalItemAdapters = new HashMap<>();
    Warning warning;

    public MyResCartAdapter(Context context, List<Cart> carts2,String affiliateKey,String cartSource) {
        super(context,carts2);
        this.carts = carts2;
        // The context is cast to MyCartActivity, so building the adapter from any other Context
        // fails with ClassCastException right here.
        this.activity = (MyCartActivity) context;
        this.locationKey = affiliateKey;
        this.cartSource = cartSource;
    }

    /**
     * The view type is ignored; every row uses the same holder and layout.
     */
    @Override
    protected ItemViewBinder<Cart> createItemHolder(int i) {
        return new MyResCartItem();
    }

    /**
     * Holds one cart row; its view fields are filled from item_cart_layout by the view binding.
     * bind redraws the whole row each time because a holder is reused for other carts.
     */
    class MyResCartItem extends ItemViewBinder<Cart> {
        /**
         * Explicit handle to the enclosing adapter, so code that is given only the holder can
         * still reach the adapter.
         */
        final MyResCartAdapter outerAdapter = MyResCartAdapter.this;

        @BindView(R.id.cont_nor_res)
        LinearLayout normalContent;
        @BindView(R.id.tv_nor_res_name)
        TextView tvNorResName;
        @BindView(R.id.rl_nor_res_cart_list)
        RecyclerView rlNorResCartList;

        @BindView(R.id.bottm_nor_view)
        LinearLayout mnorBottmView;

        @BindView(R.id.cont_dish_res)
        LinearLayout dishContent;
        @BindView(R.id.tv_dish_res_name)
        TextView tvDishResName;
        @BindView(R.id.rl_dish_res_cart_list)
        RecyclerView rlDishResCartList;
        @BindView(R.id.bottm_view)
        LinearLayout mdishBottmView;
        @BindView(R.id.v_cut_line)
        View mCutLine;

        @BindView(R.id.nor_auto_scroll_tv)
        MarqueeView normalAutoScrollTextView;
        @BindView(R.id.nor_tv_more)
        ImageView normalTvMore;
        @BindView(R.id.normal_prom_view)
        LinearLayout normalPromtopView;

        @BindView(R.id.dish_auto_scroll_tv)
        MarqueeView dishAutoScrollTextView;
        @BindView(R.id.dish_tv_more)
        ImageView dishTvMore;
        @BindView(R.id.dish_prom_view)
        LinearLayout dishPromtopView;

        @BindView(R.id.v_normal_pay)
        LinearLayout mNormalPay;
        @BindView(R.id.v_dish_pay)
        LinearLayout mDishPay;

        @BindView(R.id.ll_boat_view)
        LinearLayout mBoatView;
        @BindView(R.id.ll_dish_boat_view)
        LinearLayout mDishBoatView;

        @BindView(R.id.tvCartMessage)
        TextView mTvMessage;
        @BindView(R.id.go_to_buy_again)
        TextView mGo2Buy;
        @BindView(R.id.layoutCartMessage)
        LinearLayout mMessageView;

        MyResCartItem(){
        }
        @Override
        protected int getLayoutId() {
            return R.layout.item_cart_layout;
        }

        /**
         * Every visibility, listener and child view is either set on both branches or cleared
         * first, because a reused holder still shows the previous cart's state.
         */
        @Override
        public void bind(final Cart cart,final  int position) {

            // Each section's boat marker shows only when its flag is exactly 1.
            if (cart.crossRiver == 1){
                mBoatView.setVisibility(View.VISIBLE);
            }else {
                mBoatView.setVisibility(View.GONE);
            }

            if (cart.sherpaCrossRiver == 1){
                mDishBoatView.setVisibility(View.VISIBLE);
            }else {
                mDishBoatView.setVisibility(View.GONE);
            }

            // The message bar is hidden only when there is no message text and the add-on prompt
            // is off. The text line inside it has its own visibility, so the bar can show just the
            // buy-again button.
            if (TextUtils.isEmpty(cart.message) && cart.addOnItem !=1){
                mMessageView.setVisibility(View.GONE);
            }else {
                mMessageView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(cart.message)){
                mTvMessage.setText(cart.message);
                mTvMessage.setVisibility(View.VISIBLE);
            }else {
                mTvMessage.setVisibility(View.GONE);
            }

            // Chinese text places the message and the button side by side; other languages stack
            // them vertically.
            if (LocaleUtils.isChineseLanguage()){
                mMessageView.setOrientation(LinearLayout.HORIZONTAL);
            }else {
                mMessageView.setOrientation(LinearLayout.VERTICAL);
            }

            // The buy-again button opens the shop through loadBranchCart. It asks for the drink
            // menu when the first normal food is marked isDrink, and always asks for it when there
            // are no normal foods.
            if (cart.addOnItem == 1){
                mGo2Buy.setVisibility(View.VISIBLE);
                mGo2Buy.setOnClickListener(v -> {
                    if (!LocaleUtils.isEmptyList(cart.foods)) {
                        loadBranchCart(cart.branchId, cart.foods.get(0).isDrink, null);
                    } else {
                        loadBranchCart(cart.branchId, true, null);
                    }
                });
            }else {
                mGo2Buy.setVisibility(View.GONE);
            }

            // The minimum spend used below is the larger of the two sections' minimums, and it is
            // written back into the cart. For example, minimums of 20 and 30 give 30, so the pay
            // bar needs a combined food subtotal of 30.
            cart.minConsumption = cart.minConsumption > cart.minConsumptionSherpa ? cart.minConsumption : cart.minConsumptionSherpa;

            // Child rows are rebuilt on every bind, so these containers are emptied first. Without
            // this, a reused holder would stack up rows from each earlier bind.
            mnorBottmView.removeAllViews();
            mdishBottmView.removeAllViews();

            mDishPay.removeAllViews();
            mNormalPay.removeAllViews();

            // A fresh pay bar is inflated for each bind and attached to at most one of the two pay
            // slots below. bindOrderSummary later finds tv_go_2pay and tv_pay_detail again by id.
            View paView = View.inflate(context,R.layout.layout_pay_view,null);
            TextView tv_pay_detail = (TextView) paView.findViewById(R.id.tv_pay_detail);
            final TextView tv_go_2pay = paView.findViewById(R.id.tv_go_2pay);

            // The pay bar is full width and 60dp high.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtils2.dp2px(60.0F));


            rlNorResCartList.setLayoutManager(new LinearLayoutManager(context));
            rlNorResCartList.setItemAnimator(new DefaultItemAnimator());
            rlDishResCartList.setLayoutManager(new LinearLayoutManager(context));
            rlDishResCartList.setItemAnimator(new DefaultItemAnimator());

            tvNorResName.setText(cart.branchName);
            tvDishResName.setText(cart.sherpaName);
            // allFoods gathers the foods of both sections so the promotion calculator sees the
            // whole order.
            List<Food> allFoods = new ArrayList<>();

            // Stays null when there are no normal foods and a sherpa-only cart has no sherpa
            // promotions; in that case no full reduction is subtracted from the total.
            CartPromoCalculator carPromo = null;
            //普通(订餐)、外卖
            if (!LocaleUtils.isEmptyList(cart.foods)) {

                allFoods.addAll(cart.foods);
                // With both sections present, the pay bar sits under the sherpa section and a
                // divider separates the two. Otherwise the sherpa block is hidden and the pay bar
                // goes under the normal section.
                if (!LocaleUtils.isEmptyList(cart.sherpaFoods)) {
                    dishContent.setVisibility(View.VISIBLE);
                    mDishPay.addView(paView, params);
                    mCutLine.setVisibility(View.VISIBLE);

                    allFoods.addAll(cart.sherpaFoods);
                } else {
                    mCutLine.setVisibility(View.GONE);
                    dishContent.setVisibility(View.GONE);
                    mNormalPay.addView(paView, params);
                }
                // Applies the normal promotions (preferential) to the foods of both sections.
                carPromo = new CartPromoCalculator(context,cart.preferential,allFoods);
            }
            //饭腿
            else if (!LocaleUtils.isEmptyList(cart.sherpaFoods)) {
                // A cart with only sherpa foods is shown in the normal section. Each food is
                // marked isDrink and the list moves into foods, sherpaFoods is cleared, and the
                // sherpa promotions become the normal ones.
                dishContent.setVisibility(View.GONE);
                mCutLine.setVisibility(View.GONE);
                normalContent.setVisibility(View.VISIBLE);
                mNormalPay.addView(paView, params);

                List<Food> mSherpaFoods = new ArrayList<>();
                for (Food food : cart.sherpaFoods) {
                    food.isDrink = true;
                    mSherpaFoods.add(food);
                    allFoods.add(food);
                }
                // These writes change the list entry itself. When this position is bound again,
                // foods is non-empty and sherpaFoods is null, so the first branch is taken.
                carts.get(position).foods = mSherpaFoods;
                carts.get(position).sherpaFoods = null;

                // The promotion list is copied before it replaces preferential, and
                // preferentialSherpa is cleared only when it was present.
                if (cart.preferentialSherpa != null) {
                    List<ActiviteResp.Activite> mpref = new ArrayList<>();
                    mpref.addAll(cart.preferentialSherpa);
                    carts.get(position).preferential = mpref;
                    carPromo = new CartPromoCalculator(context,mpref,allFoods);
                    carts.get(position).preferentialSherpa = null;
                }
            }


            // cartType 3 rows show no arrow on the shop names, and they also skip the name click
            // handlers below.
            if (cart.cartType == 3) {
                tvNorResName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvDishResName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tvNorResName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_go_black_rightarror, 0);
                tvDishResName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_go_black_rightarror, 0);
            }

            // Handlers are cleared first so a reused holder does not keep the previous cart's
            // navigation.
            tvNorResName.setOnClickListener(null);
            tvDishResName.setOnClickListener(null);
            // Tapping the normal name opens the shop with the drink-menu flag of its first food;
            // tapping the sherpa name always asks for the drink menu.
            if (!LocaleUtils.isEmptyList(cart.foods) && cart.cartType != 3) {
                tvNorResName.setOnClickListener(v -> {
                    loadBranchCart(cart.branchId, cart.foods.get(0).isDrink, null);
                });
            }

            if (!LocaleUtils.isEmptyList(cart.sherpaFoods) && cart.cartType != 3) {
                tvDishResName.setOnClickListener(v -> loadBranchCart(cart.branchId, true, null));
            }

            // The promotion strip shows only when the section has both promotions and foods. The
            // limits are ranked and sorted before the marquee is filled, and tapping the strip
            // opens the full list in a dialog.
            if (!LocaleUtils.isEmptyList(cart.preferential) && !LocaleUtils.isEmptyList(cart.foods)) {
                normalPromtopView.setVisibility(View.VISIBLE);
                assignLimitPriorities(cart.preferential);
                setupMarquee(normalAutoScrollTextView, cart.preferential,cart);

                normalPromtopView.setOnClickListener(v -> showActivityDialog(cart.preferential, cart.branchId,cart));
            } else {
                normalPromtopView.setVisibility(View.GONE);
            }

            if (!LocaleUtils.isEmptyList(cart.preferentialSherpa) && !LocaleUtils.isEmptyList(cart.sherpaFoods)) {
                dishPromtopView.setVisibility(View.VISIBLE);
                assignLimitPriorities(cart.preferentialSherpa);
                setupMarquee(dishAutoScrollTextView, cart.preferentialSherpa,cart);

                dishPromtopView.setOnClickListener(v -> showActivityDialog(cart.preferentialSherpa, cart.branchId,cart));

            } else {
                dishPromtopView.setVisibility(View.GONE);
            }

            // 没有餐馆 id 时使用饭腿 id
            String shopId = TextUtils.isEmpty(cart.branchId) ? cart.sherpaId : cart.branchId;

            if (!LocaleUtils.isEmptyList(cart.foods)) {
                // Each bind creates new nested adapters and stores them by row position, replacing
                // any older one at that position; updateCartItem looks them up there to refresh
                // the matching list. The normal list is given false and the sherpa list true as
                // the fifth argument.
                LoadingListAdapter<Food> itemAdapter = new MyResCartItemAdapter(context,cart.foods,position, MyResCartAdapter.this,false,cart.sherpaId,cart.branchId,shopId,cart.branchType,cart.cartType);

                itemAdapter.setOnItemClickListener(new CartItemClickListener(this,cart));
                rlNorResCartList.setAdapter(itemAdapter);
                normalItemAdapters.put(position,(MyResCartItemAdapter)itemAdapter);
            }
            if (!LocaleUtils.isEmptyList(cart.sherpaFoods)) {
                LoadingListAdapter<Food> itemAdapter =
                        new MyResCartItemAdapter(context,cart.sherpaFoods,position,MyResCartAdapter.this,true,cart.sherpaId,cart.branchId, shopId,cart.branchType,cart.cartType);

                itemAdapter.setOnItemClickListener(new CartItemClickListener2(this,cart));
                rlDishResCartList.setAdapter(itemAdapter);
                dishItemAdapters.put(position,(MyResCartItemAdapter)itemAdapter);
            }

            // The delivery-fee row is always added to one of the bottom containers and tagged
            // itemPTPT, so bindOrderSummary can update its value without a null check.
            ItemOrderView itemView = createOrderItemView(View.GONE);

            // cartType 1 uses a different label for this fee.
            if (cart.cartType == 1) {
                itemView.setName(context.getString(R.string.delivery_fee2));
            } else {
                itemView.setName(context.getString(R.string.shippind_fee));
            }

            itemView.setValue("\u00a5" +
                    TextHelper.formatDecimal(cart.deliveryFee));
            itemView.setValueSize(17);
            itemView.setValueBold();
            itemView.setId(R.id.itemPTPT);
            ItemOrderView itemView1 = null;
            // The packaging-fee row exists only when the box total is positive, so
            // bindOrderSummary has to allow item_box to be missing.
            if(cart.total_box_price > 0 ){
                itemView1 = createOrderItemView(View.GONE);
                itemView1.setName(context.getString(R.string.dabao_fee));
                itemView1.setValue("\u00a5" + TextHelper.formatDecimal( cart.total_box_price));
                itemView1.setValueSize(17);
                itemView1.setValueBold();
                itemView1.setId(R.id.item_box);
            }
            float normalPrice = 0;

            float mTotalPrice = 0;
            // With both sections present, each gets its own subtotal row (itemKKK for normal,
            // itemjjj for sherpa). The packaging, delivery and promotion rows go under the sherpa
            // section.
            if (!LocaleUtils.isEmptyList(cart.foods) && !LocaleUtils.isEmptyList(cart.sherpaFoods)) {
                normalPrice = calculateFoodsPrice(cart.foods);

                ItemOrderView itemView2 = createOrderItemView(View.GONE);
                itemView2.setId(R.id.itemKKK);
                itemView2.setValueSize(15);
                itemView2.setNameSize(13);
                itemView2.setValue(context.getString(R.string.foods_totoal_prices) + ": \u00a5" +
                        TextHelper.formatDecimal(normalPrice));

                float sherpaPrice = calculateFoodsPrice(cart.sherpaFoods);

                ItemOrderView itemView3 = createOrderItemView(View.GONE);
                itemView3.setId(R.id.itemjjj);
                itemView3.setValueSize(15);
                itemView3.setNameSize(13);
                itemView3.setValue(context.getString(R.string.foods_totoal_prices) + ": \u00a5" +
                        TextHelper.formatDecimal(sherpaPrice));

                // mTotalPrice is the food subtotal of both sections, without any fees.
                mTotalPrice = normalPrice + 0 + sherpaPrice;

                mnorBottmView.addView(itemView2);
                mdishBottmView.addView(itemView3);

                if (itemView1 != null){
                    mdishBottmView.addView(itemView1);
                }

                mdishBottmView.addView(itemView);

                // The promotion row is added only when a promotion applies. promoType 1 shows the
                // cut amount as a negative price; other types show only the name.
                if (carPromo != null) {
                    ResCartPromo preb = carPromo.getCartPromo();
                    if (preb != null) {
                        ItemOrderView hkkh = createOrderItemView(View.VISIBLE);
                        hkkh.setId(R.id.itemPromo);
                        if (preb.promoType == 1) {
                            hkkh.setValue("-\u00a5" +
                                    TextHelper.formatDecimal(preb.cutMonkey));
                        } else {
                            hkkh.setValue("");
                        }
                        hkkh.setValueSize(17);
                        hkkh.setValueBold();
                        hkkh.setName(preb.promoName);
                        mdishBottmView.addView(hkkh);
                    }
                }
            }
            else {//普通餐馆部分购物车金额
                // Single-section case: after the sherpa-only rewrite above, any foods are in
                // foods, so this subtotal covers the whole order.
                if (!LocaleUtils.isEmptyList(cart.foods)) {
                    normalPrice = calculateFoodsPrice(cart.foods);
                    mTotalPrice += normalPrice;
                }
                if (itemView1 != null){
                    mnorBottmView.addView(itemView1);
                }
                mnorBottmView.addView(itemView);
                // The promotion row is always added here, tagged itemPromo, so bindOrderSummary
                // can show or hide it later.
                ItemOrderView itemView2 = createOrderItemView(View.VISIBLE);
                itemView2.setValueSize(17);
                itemView2.setValueBold();
                itemView2.setId(R.id.itemPromo);
                if (carPromo != null) {
                    ResCartPromo preb = carPromo.getCartPromo();
                    if (preb != null) {
                        itemView2.setVisibility(View.VISIBLE);
                        if (preb.promoType == 1) {
                            itemView2.setValue("-\u00a5" +
                                    TextHelper.formatDecimal(preb.cutMonkey));
                        } else {
                            itemView2.setValue("");
                        }
                        itemView2.setName(preb.promoName);
                    } else {
                        itemView2.setVisibility(View.GONE);
                    }
                }

                mnorBottmView.addView(itemView2);
            }

            //满减优惠
            float fMJPrice = 0;
            // The full-reduction discount applies only when the food subtotal reaches the
            // calculator's limit. For example, a subtotal of 50 with a limit of 40 and an amount
            // of 8 gives 42; adding delivery 5 and box 2 shows 49 on the pay bar.
            if (carPromo != null) {
                //开始计算总价
                if (mTotalPrice >= carPromo.getDerateAmountLimit()) {
                    fMJPrice += carPromo.getDerateAmount2();
                }
            }
            // The delivery fee is added after the discount, and the packaging fee is added on the
            // next line.
            float total_Price = mTotalPrice - fMJPrice + cart.deliveryFee;

            float fff = total_Price + cart.total_box_price;
            // Tapping pay does nothing unless the user is logged in. Otherwise a CartController
            // built for this cart refreshes it.
            tv_go_2pay.setOnClickListener(view -> {
                if(UserPrefs.isLoggedIn()){
                    new CartController(AppCache.getCurrentLocationId(),cart,activity, tv_go_2pay,locationKey,cartSource).refreshCart();
                }
            });

            //计算总价 - 起步价
            float xxx = 0;
            // The minimum-spend check uses only the food subtotals of both lists, not fees or
            // discounts. For example, a minimum of 30 with foods worth 25 disables the button and
            // formats 5 into the pay-more text.
            if (!LocaleUtils.isEmptyList(cart.foods)) {
                xxx += calculateFoodsPrice(cart.foods);
            }
            if(!LocaleUtils.isEmptyList(cart.sherpaFoods)){
                xxx += calculateFoodsPrice(cart.sherpaFoods);
            }

            if (cart.minConsumption > 0 && xxx < cart.minConsumption) {
                tv_go_2pay.setBackgroundResource(R.drawable.bg_light_gray_round_corner20);
                float zz =  (cart.minConsumption - xxx);
                tv_go_2pay.setText(String.format(context.getString(R.string.pay_enough_more_money), TextHelper.formatDecimal(zz)));
                tv_go_2pay.setEnabled(false);
            } else {
                tv_go_2pay.setBackgroundResource(R.drawable.bg_music_progress_round);
                tv_go_2pay.setText(context.getResources().getString(R.string.go_pay));
                tv_go_2pay.setEnabled(true);
            }


            // A discount larger than the order would make the total negative; the total is shown
            // as 0 instead.
            if (fff < 0) {
                fff = 0;
            }
            // The text is set twice: first as plain text, then as a SpannableString copied from it
            // so the price part can be styled.
            tv_pay_detail.setText(context.getString(R.string.total_prices) + ": \u00a5" + TextHelper.formatDecimal(fff));
            SpannableString styledText = new SpannableString(tv_pay_detail.getText());
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18,true);
            //字体大小
            String m_str = context.getString(R.string.total_prices) + ": ";
            String m_price = "" + TextHelper.formatDecimal(fff);

            styledText.setSpan(new StyleSpan(Typeface.BOLD), m_str.length(), m_str.length() + m_price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(sizeSpan, m_str.length(), m_str.length() + m_price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_pay_detail.setText(styledText);

        }

        /**
         * Each call builds a new ActivitePromoAdapter over the list. The marquee flips only when
         * there is more than one promotion; otherwise it is stopped, so a reused view does not
         * keep flipping.
         */
        private void setupMarquee(MarqueeView marqueeView, List<ActiviteResp.Activite> list,Cart cart) {

            MultiItemTypeAdapter<ActiviteResp.Activite> innerAdapter = new ActivitePromoAdapter(context, R.layout.item_res_active, list);
            innerAdapter.setOnItemClickListener(new CartItemClickListener3(this,list,cart));
            marqueeView.setAdapter(innerAdapter);
            if (list.size()>1){
                marqueeView.startFlip();
            }else {
                marqueeView.stopFilp();
            }
        }

        /**
         * Gives each limit a rank from its type: types 4, 3, 10, 5 and 11 rank 1 to 5, and any
         * other type ranks 6. It then sorts each promotion's limits by rank in place. For example,
         * types 5, 4 and 7 get ranks 4, 1 and 6 and end up in the order 4, 5, 7. Collections.sort
         * is stable, so limits of equal rank keep their order. promo.limits must not be null.
         */
        private synchronized void assignLimitPriorities(List<ActiviteResp.Activite> promos) {
            for (ActiviteResp.Activite promo : promos) {
                for (ActiviteLimit limit : promo.limits) {
                    switch (limit.type) {
                        case 4:
                            limit.priority = 1;
                            break;
                        case 3:
                            limit.priority = 2;
                            break;
                        case 10:
                            limit.priority = 3;
                            break;
                        case 5:
                            limit.priority = 4;
                            break;
                        case 11:
                            limit.priority = 5;
                            break;
                        default:
                            limit.priority = 6;
                    }
                }
                Collections.sort(promo.limits, (l1, l2) -> l1.priority - l2.priority);
            }
        }
    }

    /**
     * Sums the food subtotal of a list. Each food's unit price is cartOrgItemPrice plus its
     * garnishes (price times count, skipping null or zero-count garnishes). Foods with a count of
     * 0 or less, or marked isLargess, add nothing. A promotion price applies to at most
     * promotion_quantity units, and the remaining units pay the normal price. For example, price
     * 10, garnish 1.5 x 2, a promotion price of 6 for 2 units, and count 5 give 2 x 9 + 3 x 13 =
     * 57. A null or empty list gives 0.
     */
    public synchronized float calculateFoodsPrice(List<Food> foods) {
        float totalPrice = 0;
        if (foods != null && !foods.isEmpty()) {
            float garnishPrice;
            float singlePrice;
            float itemTotal;
            int number;
            int count;
            for (Food food : foods) {
                garnishPrice = 0;
                if (food.selectedGarnishs != null && food.selectedGarnishs.size() > 0) {
                    for (Garnish garnish : food.selectedGarnishs) {
                        if (garnish != null && garnish.garnishCount > 0) {
                            garnishPrice += garnish.garnishPrice * garnish.garnishCount;
                        }
                    }
                }
                singlePrice = food.cartOrgItemPrice + garnishPrice;
                itemTotal = 0;
                if (food.count > 0 && !food.isLargess) {
                    if (food.isPromotion == 1 && food.promotionPrice > 0) {
                        singlePrice = garnishPrice + food.promotionPrice;
                        if (food.count >= food.promotion_quantity) {
                            count = food.promotion_quantity;
                            number = food.count - food.promotion_quantity > 0 ?
                                    food.count - food.promotion_quantity : 0;
                        } else {
                            count = food.count;
                            number = 0;
                        }
                        itemTotal += singlePrice * count;
                        itemTotal += (food.cartOrgItemPrice + garnishPrice) * number;
                    } else {
                        itemTotal += (food.cartOrgItemPrice + garnishPrice) * food.count;
                    }
                }
                totalPrice += itemTotal;
            }
        }
        return totalPrice;
    }

    /**
     * Builds a full-width, 40dp summary row with a 13sp dark name and value, and no divider or
     * arrow. Callers set the name, value, id and sizes afterwards.
     */
    public ItemOrderView createOrderItemView(int orderType) {
        ItemOrderView itemOrderView = new ItemOrderView(context);
        itemOrderView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils2.dp2px(40.0F)));
        itemOrderView.setLineVisibility(View.GONE);
        itemOrderView.setNameSize(13);
        itemOrderView.setValueSize(13);
        itemOrderView.setNameColor(context.getResources().getColor(R.color.text_dark));
        itemOrderView.setValueColor(context.getResources().getColor(R.color.text_dark));
        itemOrderView.setNextVisibility(View.GONE);
        return itemOrderView;
    }



    /**
     * Empties the map and drops it. An empty or already-null map is left as it is, so calling this
     * again does nothing.
     */
    public void clearLayoutPositions(){
       if(layoutPositions != null && layoutPositions.size() > 0){
        layoutPositions.clear();
           layoutPositions = null;
       }

    }

    /**
     * Started for a result from the cart activity with request code 650, so the result returns to
     * MyCartActivity. promotionFoodId is added only when it is non-empty.
     */
    final void openRestaurantDetails(String branchId,boolean isShowDrinkMenu,String promotionFoodId) {
        Intent intent = new Intent(context,RestaurantDetailsActivity.class);
        intent.putExtra("branchId", branchId);
        intent.putExtra("fromType", "14");
        if(!TextUtils.isEmpty(promotionFoodId)){
            intent.putExtra("promotionFoodId",promotionFoodId);
        }
        intent.putExtra("res_come_form",7);
        intent.putExtra("is_show_drank_page",isShowDrinkMenu);
        activity.startActivityForResult(intent,650);
    }


    /**
     * Takes a section's edited food list. Packaging entries (isDaBao) are removed from the given
     * list itself; the list then replaces the cart's sherpa foods when isFour is true, or its
     * normal foods otherwise.
     */
    public void updateCartItem(boolean isFour,int position,List<Food> foods,float all_box_price,Cart cart) {

        if (!LocaleUtils.isEmptyList(foods)){
            for (int i=0;i<foods.size();i++){
                if (foods.get(i).isDaBao){
                    // Decrementing i after a removal keeps the next element, which shifts into
                    // slot i, from being skipped.
                    foods.remove(i--);
                }
            }
        }

        if (isFour) {
            carts.get(position).sherpaFoods = foods;
        } else {
            carts.get(position).foods = foods;
        }

        //计算餐金额  --这里可以只刷新， 包裹费是  在 carts.get(position).foods 计算的

        if (isFour && dishItemAdapters.size()>0 ) {
            //刷新饭腿
            dishItemAdapters.get(position).notifyDataSetChanged();
        }

        // Only the nested list of the edited section is refreshed. The matching map must hold an
        // adapter for this position, as stored by bind.
        if (!isFour && normalItemAdapters.size()>0) {
            //刷新餐馆
            normalItemAdapters.get(position).notifyDataSetChanged();
        }

        //这里只去更新底部的总折扣
        //重新计算费用
        if(!(all_box_price > 0)){
            // A box price that is not positive is rebuilt from the cart: type 1 adds the flat
            // order fee, type 2 adds per-food box prices, and type 0 adds nothing. Sherpa foods
            // add boxPrice once each; normal foods add boxPrice times count. For example, normal
            // type 2 with box prices of 1 and counts of 3 and 1 gives 4.
            float sumBAOF = 0;
            //计算总的打包费，分为三种
            // 0 //1，按店铺 //2，按商品
            if (carts.get(position).sherpa_package_fee_type != 0) {
                if (carts.get(position).sherpa_package_fee_type == 1) {
                    sumBAOF += carts.get(position).sherpa_order_package_fee;
                } else if (carts.get(position).sherpa_package_fee_type == 2) {
                    if (!LocaleUtils.isEmptyList(carts.get(position).sherpaFoods)) {
                        for (Food food : carts.get(position).sherpaFoods) {
                            sumBAOF += food.boxPrice;
                        }
                    }
                }
            }

            float boxPrices = 0;
            if(carts.get(position).package_fee_type != 0){
                if(carts.get(position).package_fee_type == 1){
                    boxPrices += carts.get(position).order_package_fee;
                }else if(carts.get(position).package_fee_type == 2){
                    if (!LocaleUtils.isEmptyList(carts.get(position).foods)) {
                        for (Food food : carts.get(position).foods) {
                            boxPrices += (food.boxPrice * food.count);
                        }
                    }
                }
            }
            all_box_price = sumBAOF + boxPrices;
        }


        //如果正餐或者饭腿都没有了，整個購物車就得刷新了
        if (LocaleUtils.isEmptyList(carts.get(position).foods) && LocaleUtils.isEmptyList(carts.get(position).sherpaFoods)) {
            // When both sections are empty, the cart row is removed. The full range is then marked
            // changed because bind captures positions in listeners and in the adapter maps. The
            // empty view is shown once no carts remain.
            if (carts.size() > position) {
                carts.remove(position);
                this.notifyItemRemoved(position);
                this.notifyItemRangeChanged(0, this.getItemCount());
                if(carts.size() <=0){
                    activity.showEmpty();
                }
            }
        } else {

            //折扣部分也要刷新的

            if(cart != null){
                // Otherwise the given server cart, when not null, supplies the current message,
                // add-on flag and delivery fee before the summary rows are redrawn.
                carts.get(position).message = cart.message;
                carts.get(position).addOnItem = cart.addOnItem;
                carts.get(position).deliveryFee = cart.deliveryFee;
            }

            carts.get(position).total_box_price = all_box_price;

            // Redraws in place using the holder kept for this position, instead of rebinding the
            // whole row.
            View itemView = holders.get(position).itemView;
            bindOrderSummary(itemView,position);

        }

    }


    /**
     * Works like updateCartItem but does not strip packaging items or recompute fees; a remaining
     * cart is redrawn by a full notifyDataSetChanged.
     */
    public void updateItemFoods(boolean isFour,int position,List<Food> foods) {

        if (isFour) {
            carts.get(position).sherpaFoods = foods;
        } else {
            carts.get(position).foods = foods;
        }

        if (LocaleUtils.isEmptyList(carts.get(position).foods) && LocaleUtils.isEmptyList(carts.get(position).sherpaFoods)) {
            if (carts.size() > position) {
                carts.remove(position);
                this.notifyItemRemoved(position);
                this.notifyItemRangeChanged(0, this.getItemCount());
                if(carts.size() <=0){
                    activity.showEmpty();
                }
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Lists the promotions in a dialog 80% of the screen width wide, for example 864px on a 1080px
     * screen. Tapping outside or on the close icon dismisses it. Does nothing for a null or empty
     * list.
     */
    void showActivityDialog(List<ActiviteResp.Activite> activites, String branchId,Cart cart) {
        if (activites == null || activites.isEmpty()) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        View view = View.inflate(this.context, R.layout.layout_dialog_active_details, null);
        RecyclerView listView = view.findViewById(R.id.dialog_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setHasFixedSize(true);
        ActiviteDetilsAdapter detilsAdapter = new ActiviteDetilsAdapter(context, activites,branchId,cart.branchType);
        listView.setAdapter(detilsAdapter);
        alertDialogBuilder.setView(view);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8f);
        dialogWindow.setAttributes(lp);
        view.findViewById(R.id.iv_dialog_close).setOnClickListener((v) -> dialog.dismiss());
    }

     /**
      * Shows a loading indicator and fetches the branch's warning through the API.
      * WarningCheckCallback2 receives the branch, the drink-menu flag and the promotion food id.
      */
     void loadBranchCart(String branchId,boolean fromSherpaOrDine,String promotionFoodId) {
        showLoading(R.string.please_wait);
        ApiClient.getInstance().fetchWarning(branchId)
                .subscribe(new WarningCheckCallback2(this, branchId,fromSherpaOrDine,promotionFoodId));
    }

    /**
     * Redraws only the fee, message and total parts of an existing row from the cart at position.
     * Views are found by the ids bind gave them; those that bind adds only in some cases (the
     * two-section subtotals, packaging and promotion) are checked for null before use.
     */
    public void bindOrderSummary(View itemView,int position){
        final ItemOrderView nor_freeItemView = itemView.findViewById(R.id.itemKKK);
        final ItemOrderView dish_freeItemView = itemView.findViewById(R.id.itemjjj);
        final ItemOrderView freeItemView = itemView.findViewById(R.id.itemPromo);
        final ItemOrderView item_box = itemView.findViewById(R.id.item_box);
        final ItemOrderView itemView0 = itemView.findViewById(R.id.itemPTPT);
        LinearLayout layoutCartMessage = itemView.findViewById(R.id.layoutCartMessage);
        TextView tv_go_2pay = itemView.findViewById(R.id.tv_go_2pay);
        final TextView tv_pay_detail = itemView.findViewById(R.id.tv_pay_detail);
        final TextView tvCartMessage = itemView.findViewById(R.id.tvCartMessage);
        final TextView go_to_buy_again = itemView.findViewById(R.id.go_to_buy_again);
        List<Food> foods = carts.get(position).foods;
        List<Food> sherpaFoods = carts.get(position).sherpaFoods;
        List<ActiviteResp.Activite> preferentials = carts.get(position).preferential;
        CartPromoCalculator promoCalculator = null;
        // The promotion calculation ignores packaging items from both sections.
        List<Food> promoFoods = new ArrayList<>();
        if (!LocaleUtils.isEmptyList(foods)){
            for (Food food : foods) {
                if (!food.isDaBao){
                    promoFoods.add(food);
                }
            }
        }
        if (!LocaleUtils.isEmptyList(sherpaFoods)){
            for (Food food : sherpaFoods) {
                if (!food.isDaBao){
                    promoFoods.add(food);
                }
            }
        }

        // Unlike bind, a calculator is created here only when there are normal foods and normal
        // promotions.
        if (!LocaleUtils.isEmptyList(foods) && !LocaleUtils.isEmptyList(preferentials)) {
            promoCalculator = new CartPromoCalculator(context,preferentials,promoFoods);
        }
        //设置优惠信息 foods sherpaFoods   preferential
        if (promoCalculator != null && freeItemView != null) {
            ResCartPromo preb = promoCalculator.getCartPromo();
            if (preb != null) {
                freeItemView.setVisibility(View.VISIBLE);
                if (preb.promoType == 1) {
                    freeItemView.setValue("-\u00a5" +
                            TextHelper.formatDecimal(preb.cutMonkey));
                } else {
                    freeItemView.setValue("");
                }
                freeItemView.setName(preb.promoName);
                freeItemView.setVisibility(View.VISIBLE);
            } else {
                freeItemView.setVisibility(View.GONE);
            }
        }

        // Shows the packaging row with the new total when that total is positive, and hides it
        // otherwise.
        if(item_box != null){
            if(carts.get(position).total_box_price > 0){
                item_box.setVisibility(View.VISIBLE);
                item_box.setValue("\u00a5" +
                        TextHelper.formatDecimal(carts.get(position).total_box_price));
            }else {
                item_box.setVisibility(View.GONE);
            }

        }

        // Applies the same message-bar and buy-again rules as bind.
        if (TextUtils.isEmpty(carts.get(position).message) && carts.get(position).addOnItem !=1 ){
            layoutCartMessage.setVisibility(View.GONE);
        }else {
            layoutCartMessage.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(carts.get(position).message)){
            tvCartMessage.setText(carts.get(position).message);
            tvCartMessage.setVisibility(View.VISIBLE);
        }else {
            tvCartMessage.setVisibility(View.GONE);
        }

        if (carts.get(position).addOnItem == 1){
            go_to_buy_again.setVisibility(View.VISIBLE);
        }else {
            go_to_buy_again.setVisibility(View.GONE);
        }

        itemView0.setValue("\u00a5" +
                TextHelper.formatDecimal(carts.get(position).deliveryFee));

        // allPrice is the food subtotal of both sections; a null list adds nothing.
        float allPrice = 0;
        if (foods!= null) {
            float l = calculateFoodsPrice(foods);
            if (nor_freeItemView != null) {
                nor_freeItemView.setValue(context.getString(R.string.foods_totoal_prices) + "\u00a5" + TextHelper.formatDecimal(l));
            }
            allPrice += l;
        }
        if (sherpaFoods != null) {
            float l = calculateFoodsPrice(sherpaFoods);
            if (dish_freeItemView != null) {
                dish_freeItemView.setValue(context.getString(R.string.foods_totoal_prices) + "\u00a5" + TextHelper.formatDecimal(l));
            }
            allPrice += l;
        }
        //起送价 -- 这里是大购物车的起送， 处无非是在 ui 上的起送价少些内容而已
        if (carts.get(position).minConsumption >0 && allPrice < carts.get(position).minConsumption) {
            //未达到起送价
            tv_go_2pay.setBackgroundResource(R.drawable.bg_light_gray_round_corner20);
            // For example, a minimum of 30 and a subtotal of 22.5 leave 7.5 to show on the
            // disabled button.
            float zz =  (carts.get(position).minConsumption - allPrice);
            tv_go_2pay.setText(String.format(context.getString(R.string.pay_enough_more_money), TextHelper.formatDecimal(zz)));
            tv_go_2pay.setEnabled(false);
        } else {
            tv_go_2pay.setBackgroundResource(R.drawable.bg_music_progress_round);
            tv_go_2pay.setText(context.getResources().getString(R.string.go_pay));
            tv_go_2pay.setEnabled(true);
        }
        float fMJPrice = 0;
        if (promoCalculator != null) {
            //开始计算总价
            if (allPrice >= promoCalculator.getDerateAmountLimit()) {
                fMJPrice += promoCalculator.getDerateAmount2();
            }
        }

        // The total is the food subtotal minus any full reduction, plus the delivery and packaging
        // fees, with a floor of 0.
        float fff = allPrice - fMJPrice + carts.get(position).deliveryFee + carts.get(position).total_box_price;
        if (fff < 0) {
            fff = 0;
        }
        // The label here ends in ':' with no space, so m_str below matches it, and the span again
        // covers the currency sign and the price.
        tv_pay_detail.setText(context.getString(R.string.total_prices) + ":\u00a5" + TextHelper.formatDecimal(fff));
        SpannableString styledText = new SpannableString(tv_pay_detail.getText());
        //字体大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18,true);
        String m_str = context.getString(R.string.total_prices) + ":";
        String m_price = "" + TextHelper.formatDecimal(fff);
        styledText.setSpan(new StyleSpan(Typeface.BOLD), m_str.length(), m_str.length() + m_price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(sizeSpan, m_str.length(), m_str.length() + m_price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pay_detail.setText(styledText);

    }

    /**
     * Opens the restaurant page for a promotion. The food id list is passed only when it is
     * non-empty, along with the current location id and landmark from AppCache. It is started
     * without waiting for a result.
     */
    public void openPromotionDetails(String promName, ArrayList<String> f_list,String promId,String branch_id) {
        Intent intent = new Intent(context, RestaurantDetailsActivity.class);
        if(!LocaleUtils.isEmptyList(f_list)){
            intent.putStringArrayListExtra("food_items_id", f_list);
        }
        intent.putExtra("mpromName", promName);
        intent.putExtra("mPoromId",promId);
        intent.putExtra("fromType", "14");
        intent.putExtra("branchId",branch_id);
        intent.putExtra("map_location", AppCache.getCurrentLocationId());
        intent.putExtra("address", AppCache.getCurrentLandmark());
        context.startActivity(intent);
    }
}
