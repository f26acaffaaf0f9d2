/*
 * Binds a category header row in the restaurant details list: the name, an optional description, a
 * label icon and, when the category has sub categories, a horizontal strip of them. Each bind
 * builds a new SubCategoryAdapter for the strip. Its clicks go through SubCategoryClickListener,
 * which reads this binder's subListener to pass the chosen sub category's foods on. The label is
 * chosen in this order: hot, then promotion, then new.
 */
package com.lanvito.takeoutfood.adapter.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.RestDetailsAdapter;
import com.lanvito.takeoutfood.adapter.SubCategoryAdapter;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.bean.Category;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.listener.SubClickListener;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;

public class RestDetilsGroupItem extends ItemViewBinder<Object> implements View.OnClickListener {
    /**
     * These three views are filled in by RestDetilsGroupItem_ViewBinding.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_sub)
    RecyclerView mRlSub;

    private final RestDetailsAdapter callback;
    private final Restaurant restaurant;
    /**
     * Fixed category ids that, together with the localized category name, mark the hot and
     * promotion groups.
     */
    public final String rexiaoId = "sherpa_rexiao";
    public final String cuxiaoId = "sherpa_cuxiao";
    private final boolean isDrink;

    /**
     * Set by the owner. If it stays null, sub category clicks still update the selection but
     * notify no one.
     */
    SubClickListener subListener;

    public RestDetilsGroupItem(RestDetailsAdapter restDetailsAdapter, Restaurant restaurant, boolean isDrinkPage) {
        this.callback = restDetailsAdapter;
        this.restaurant = restaurant;
        this.isDrink = isDrinkPage;
    }

    public void setSubListener(SubClickListener subListener) {
        this.subListener = subListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_rest_details_group;
    }

    @Override
    public void bind(Object object, int position) {

        // Any object that is not a Category throws ClassCastException here, and null skips
        // binding.
        Category model = (Category) object;
        if (model == null) return;

        // With no sub categories the strip is hidden, so a recycled row does not show an earlier
        // category's strip.
        if (LocaleUtils.isEmptyList(model.subItem)) {
            mRlSub.setVisibility(View.GONE);
        } else {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRlSub.setLayoutManager(mLayoutManager);
            SubCategoryAdapter subAdapter = new SubCategoryAdapter(context, model.subItem);
            mRlSub.setAdapter(subAdapter);
            subAdapter.setOnItemClickListener(new SubCategoryClickListener(this, model,subAdapter));
            mRlSub.setVisibility(View.VISIBLE);
        }

        tvName.setText(model.categoryName);
        if (!TextUtils.isEmpty(model.categoryDesc)) {
            tvDesc.setText(model.categoryDesc);
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The hot label needs both the localized hot name and the id sherpa_rexiao. For example, a
        // category named hot with another id falls through to the newFlg check.
        if(TextUtils.equals(model.categoryName,context.getString(R.string.rexiao)) && TextUtils.equals(model.categoryId,rexiaoId)){
            tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.label_hot, 0, 0, 0);
        }else if(TextUtils.equals(model.categoryName,context.getString(R.string.cuxiao)) && TextUtils.equals(model.categoryId,cuxiaoId)){
            tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.label_promotion, 0, 0, 0);
        }else if(model.newFlg == 1){
            tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.label_new, 0, 0, 0);
        }else{
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Puts a 5 dp gap, converted to pixels, between the label icon and the text.
        tvName.setCompoundDrawablePadding(DensityUtils2.dp2px(5.0F));
    }

    @Override
    public void onClick(View v) {

    }


}
