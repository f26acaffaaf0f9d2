/*
 * List adapter that shows one picture per promo cart entry. Each row's binder loads the entry's
 * picture address as a bitmap through Glide, center-cropped. A default restaurant drawable is
 * shown while loading and on failure, and the result goes to the binder's own target.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;

import butterknife.BindView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.PromoCartBean;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class DelFoodItemAdapter extends LoadingListAdapter<PromoCartBean> {
    public DelFoodItemAdapter(Context context, List<PromoCartBean> datas) {
        super(context, datas);
    }


    @Override
    protected ItemViewBinder<PromoCartBean> createItemHolder(int position) {
        return new OrderFoodItem();
    }

    public class OrderFoodItem extends ItemViewBinder<PromoCartBean>{
        @BindView(R.id.rol_view)
        RoundImageView rolView;
        // One target per row, so a load for a recycled row cancels the row's earlier one.
        final OrderFoodBitmapTarget imageTarget = new OrderFoodBitmapTarget(this);

        @Override
        public void bind(PromoCartBean bean, int position) {
            // bean.picture feeds the request, and this binder's OrderFoodBitmapTarget is where the
            // result goes.
            BitmapTypeRequest<String> builder = Glide.with(context).load(bean.picture).asBitmap();
            // Error and placeholder use the same drawable, so a failed load looks like one still
            // in progress.
            builder.error(R.drawable.bg_restaurant_default_list);
            builder.placeholder(R.drawable.bg_restaurant_default_list);
            builder.centerCrop();
            // Passing false keeps Glide's memory cache in use, so rows scrolled back into view can
            // reuse decoded bitmaps.
            builder.skipMemoryCache(false);
            builder.into(imageTarget);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_food_icon;
        }
    }
}
