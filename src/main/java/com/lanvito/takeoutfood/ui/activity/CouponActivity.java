/*
 * Shows the user's coupons and checks one against the order before returning it. onActivityCreate
 * reads the total and any preset number, wires the back button, the apply button and row taps, and
 * starts loadCoupons. Rows come from the coupons list, which access$000 refills and then redraws.
 * Both the apply button and a tapped row go through applyCoupon, which sends the customer id, the
 * number and totalPrice to the server.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.Coupon;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout's coupon page, opened for result by the order pages with the order's "totalPrice",
 * the "couponNumber" in use and the "currentcoupon". It lists the user's coupons and applies one,
 * typed or tapped, to the order total; an accepted coupon goes back with result code 300 under
 * "coupon" (CouponApplyCallback, CouponResultDialogListener).
 */
public class CouponActivity extends BaseActivity {

    /**
     * Owned by the page and shared with CouponRowAdapter; it is replaced whole on each load, never
     * appended to.
     */
    private final List<Coupon> coupons = new ArrayList<>();
    private EditText input;
    private float totalPrice;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A caller that sends no total has the coupon checked against 0.
        totalPrice = intent.getFloatExtra("totalPrice", 0f);
        input = findViewById(R.id.coupon_input);
        String couponNumber = intent.getStringExtra("couponNumber");
        // A preset number only fills the input; it is not applied until the user taps apply.
        if (!TextUtils.isEmpty(couponNumber)) {
            input.setText(couponNumber);
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.coupon_apply).setOnClickListener(v -> applyCoupon(input.getText().toString().trim()));
        RecyclerView list = findViewById(R.id.coupon_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CouponRowAdapter());
        loadCoupons();
    }

    private void loadCoupons() {
        // Unlike applyCoupon, this request shows no loading dialog; it is still bound to this
        // activity's destroy.
        ApiClient.getInstance().fetchCreditsList(UserPrefs.getCustomerId())
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(new CouponCreditsCallback(this, this));
    }

    /** Asks the server whether the coupon fits this order; CouponApplyCallback shows the answer. */
    final void applyCoupon(String couponNumber) {
        // Blank input (the button trims it first) gives a hint toast and sends nothing; a tapped
        // coupon with no number also ends here.
        if (TextUtils.isEmpty(couponNumber)) {
            toast(getString(R.string.coupon_hint));
            return;
        }
        ApiClient.getInstance().fetchCoupon(UserPrefs.getCustomerId(), couponNumber, totalPrice)
                .compose(RxTransformers.bindUntilDestroy(this))
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .subscribe(new CouponApplyCallback(this));
    }

    /** The user's coupons arrived (CouponCreditsCallback); null shows none. */
    static void access$000(CouponActivity activity, List<Coupon> data) {
        // Cleared first, so a null or empty reply leaves an empty list rather than the old rows.
        activity.coupons.clear();
        if (data != null) {
            activity.coupons.addAll(data);
        }
        RecyclerView list = activity.findViewById(R.id.coupon_list);
        // The adapter is set in onActivityCreate before loading starts, so this check only guards
        // a list without one.
        if (list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    /** One row per coupon: its number and value; a tap applies it. */
    private final class CouponRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Converts 14 dp to pixels: at density 3 that is 42 px on each side.
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setBackgroundColor(0xFFFFFFFF);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Leaves a one-pixel gap below each row; the row itself is painted white.
            params.bottomMargin = 1;
            row.setLayoutParams(params);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Row text is the coupon number, four spaces, then ¥ and the price as
            // TextHelper.formatDecimal formats it.
            final Coupon coupon = coupons.get(position);
            ((TextView) holder.itemView).setText(coupon.couponNumber + "    ¥" + TextHelper.formatDecimal(coupon.couponPrice));
            // The listener captures this row's coupon, and each rebind replaces it, so a recycled
            // view applies the number it now shows.
            holder.itemView.setOnClickListener((View v) -> applyCoupon(coupon.couponNumber));
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }
    }
}
