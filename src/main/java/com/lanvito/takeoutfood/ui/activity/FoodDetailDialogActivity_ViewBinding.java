/*
 * Connects eleven view fields of FoodDetailDialogActivity to views in its layout and disconnects
 * them again on unbind. The constructor looks up each view by id under the given root and casts it
 * to the field's type. unbind nulls the same fields and the target so the activity no longer holds
 * its views. The two calls are meant as a pair: one construction, then a single unbind.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.widget.MaxHeightRecyclerView;

public class FoodDetailDialogActivity_ViewBinding implements Unbinder {

    /**
     * This is non-null only between binding and unbind, and null marks the bindings as already
     * cleared.
     */
    private FoodDetailDialogActivity target;

    @UiThread
    public FoodDetailDialogActivity_ViewBinding(FoodDetailDialogActivity foodDetailDialogActivity, View view) {
        // Every lookup is required: if an id is absent or its view has another type, Butter Knife
        // raises an error that names the quoted field. A layout edit that removes one of these ids
        // therefore fails here, when the activity binds.
        this.target = foodDetailDialogActivity;
        foodDetailDialogActivity.mRecyclerGarnishes = Utils.findRequiredViewAsType(view, R.id.rv_garnishes, "field 'mRecyclerGarnishes'", MaxHeightRecyclerView.class);
        foodDetailDialogActivity.mTvTotalPrice = Utils.findRequiredViewAsType(view, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        foodDetailDialogActivity.mTvAddCart = Utils.findRequiredViewAsType(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
        foodDetailDialogActivity.mFoodName = Utils.findRequiredViewAsType(view, R.id.tv_food_name, "field 'mFoodName'", TextView.class);
        foodDetailDialogActivity.mCloseView = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'mCloseView'", ImageView.class);
        foodDetailDialogActivity.mTvItemCount = Utils.findRequiredViewAsType(view, R.id.tv_item_count, "field 'mTvItemCount'", TextView.class);
        foodDetailDialogActivity.mIvItemMinus = Utils.findRequiredViewAsType(view, R.id.iv_item_count_minus, "field 'mIvItemMinus'", ImageView.class);
        foodDetailDialogActivity.mIvItemAdd = Utils.findRequiredViewAsType(view, R.id.iv_item_count_add, "field 'mIvItemAdd'", ImageView.class);
        foodDetailDialogActivity.originalPrice = Utils.findRequiredViewAsType(view, R.id.original_price, "field 'originalPrice'", TextView.class);
        foodDetailDialogActivity.mCloseViewRoot = Utils.findRequiredViewAsType(view, R.id.close_view, "field 'mCloseViewRoot'", LinearLayout.class);
        foodDetailDialogActivity.mTvDoFood = Utils.findRequiredViewAsType(view, R.id.tv_do_food, "field 'mTvDoFood'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second call finds null and throws
        // IllegalStateException instead of running twice.
        FoodDetailDialogActivity foodDetailDialogActivity = this.target;
        if (foodDetailDialogActivity != null) {
            this.target = null;
            foodDetailDialogActivity.mRecyclerGarnishes = null;
            foodDetailDialogActivity.mTvTotalPrice = null;
            foodDetailDialogActivity.mTvAddCart = null;
            foodDetailDialogActivity.mFoodName = null;
            foodDetailDialogActivity.mCloseView = null;
            foodDetailDialogActivity.mTvItemCount = null;
            foodDetailDialogActivity.mIvItemMinus = null;
            foodDetailDialogActivity.mIvItemAdd = null;
            foodDetailDialogActivity.originalPrice = null;
            foodDetailDialogActivity.mCloseViewRoot = null;
            foodDetailDialogActivity.mTvDoFood = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
