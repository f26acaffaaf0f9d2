/*
 * Shows all online product categories in a two-pane linked list, with group names on the left and
 * each group's subcategories as a three-column image grid on the right. onActivityCreate wires the
 * back and search controls and calls loadCategories, which sends the category request and passes
 * the result to OnlineAllCateCallback. initLinkage flattens the groups into header and item
 * entries and sets up the linkage view with the two adapter configs below. The primary config
 * reads group icons from orData by row position, so orData must list the groups in the same order
 * as the data given to initLinkage. Tapping a subcategory opens GoodListActivity for that
 * category.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.OnlineGroupedItem;
import com.lanvito.takeoutfood.bean.resp.OnLineAllCateResp;
import com.lanvito.takeoutfood.bean.resp.ProductCateResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.widget.OnlineSpaceItemDecoration;
import com.lanvito.takeoutfood.widget.linkageRl.MyLinkageRecyclerView;
import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkagePrimaryViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkageSecondaryViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.bean.BaseGroupedItem;
import com.lanvito.takeoutfood.widget.linkageRl.contract.ILinkagePrimaryAdapterConfig;
import com.lanvito.takeoutfood.widget.linkageRl.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class OnlineAllCateActivity extends BaseActivity {
  @BindView(R.id.linkage) MyLinkageRecyclerView linkage;
  @BindView(R.id.cp_clearAll)ImageView cpClearAll;
  @BindView(R.id.cp_search_box)TextView cpSearchBox;
  @BindView(R.id.searchView)
  RelativeLayout SearchView;
  /**
   * Groups that the primary binder reads by row position to load icons; while isEmptyList reports
   * it empty, rows are drawn without an icon.
   */
  List<OnLineAllCateResp.DataBean.ListBean> orData;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @Override protected int getContentViewId() {
    return R.layout.activity_online_all_cate;
  }

  @Override protected void onActivityCreate(Bundle savedInstanceState) {
    ivBack.setOnClickListener(v->
    {
      // The back arrow just closes this screen.
      finish();
    });


    loadCategories();
    SearchView.setOnClickListener(view->{
              Intent intent = new Intent(this, SearchHomeActivity.class);
              // Formtype is put as the int 3 while fromType is put as the string "17" and surl as
              // an empty string, so SearchHomeActivity must read each extra with the matching
              // type.
              intent.putExtra("Formtype", 3);
              intent.putExtra("fromType", String.valueOf(17));
              intent.putExtra("surl", "");
              startActivity(intent);
            }
    );
  }

  /**
   * Builds one flat list in which each group contributes a header followed by its sub-items; for
   * example, groups A with subData [x, y] and B with none give [header A, x, y, header B].
   */
  final void initLinkage(List<OnLineAllCateResp.DataBean.ListBean> datas) {
    // A raw List, because it holds both header and item OnlineGroupedItem entries that init takes
    // together.
    List sourceData = new ArrayList<>();
    for (OnLineAllCateResp.DataBean.ListBean bean : datas) {
      sourceData.add(new OnlineGroupedItem(true, bean.name));

      // A group with no subData still gets its header above, so it shows only its title.
      if (!LocaleUtils.isEmptyList(bean.subData)) {
        for (OnLineAllCateResp.DataBean.ListBean.SubDataBean subData : bean.subData) {
          // Each sub-item carries its own name as title and its parent's name as group, the same
          // string used for the header added above.
          subData.setTitle(subData.name);
          subData.setGroup(bean.name);
          sourceData.add(new OnlineGroupedItem(subData));
        }
      }
    }

    PrimaryAdapterConfig primaryAdapterConfig = new PrimaryAdapterConfig();
    SecondaryAdapterConfig SecondaryAdapterConfig = new SecondaryAdapterConfig();
    linkage.init(sourceData, primaryAdapterConfig, SecondaryAdapterConfig);
    linkage.setPrimaryWidth(100);
    linkage.addItemDecoration(2, new OnlineSpaceItemDecoration(10, 10));
    linkage.setHeightVisibil(4);

    // With grid mode on, the secondary config supplies a grid cell layout and a span of 3; its
    // linear layout id is 0.
    linkage.setGridMode(true);
  }

  /**
   * Binds the right-hand headers and grid cells; Glide is started with the context stored by
   * setContext, so that call has to come before any cell is bound.
   */
  class SecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<BaseGroupedItem.ItemInfo> {
    private Context context;

    private SecondaryAdapterConfig() {
    }

    @Override public void setContext(Context context) {
      this.context = context;
    }

    @Override public int getHeaderLayoutId() {
      return R.layout.item_linkage_header;
    }

    @Override public int getHeaderTextViewId() {
      return R.id.header_text;
    }

    @Override public void onBindHeaderViewHolder(final LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<BaseGroupedItem.ItemInfo> item) {
      TextView headerText = (TextView) holder.getView(getHeaderTextViewId());
      headerText.setText(item.header);
    }

    /**
     * Returns 0 as the footer layout id, and onBindFooterViewHolder below does nothing.
     */
    @Override public int getFooterLayoutId() {
      return 0;
    }

    @Override public void onBindFooterViewHolder(final LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<BaseGroupedItem.ItemInfo> item) {
    }

    @Override public int getLinearLayoutId() {
      return 0;
    }

    @Override public int getGridLayoutId() {
      return R.layout.linkage_secondary_grid_item;
    }

    @Override public int getSpanCountOfGridMode() {
      return 3;
    }

    @Override public void onBindViewHolder(final LinkageSecondaryViewHolder holder, BaseGroupedItem<BaseGroupedItem.ItemInfo> item) {
      final RoundImageView roundImageView = (RoundImageView) holder.getView(R.id.roundimageview);
      TextView sortName = (TextView) holder.getView(R.id.sort_name);
      // The cast holds because initLinkage builds every non-header entry from a SubDataBean.
      OnLineAllCateResp.DataBean.ListBean.SubDataBean info = (OnLineAllCateResp.DataBean.ListBean.SubDataBean) item.info;
      BitmapTypeRequest<String> request = Glide.with(context)
          .load(info.picture).asBitmap();

          // The image request shows a default icon on error, caches every size on disk,
          // center-crops, decodes to a fixed square of 75dp converted to pixels, and keeps using
          // the memory cache.
          request.error(R.mipmap.default_model_icon);// 占位图
          request.diskCacheStrategy(DiskCacheStrategy.ALL);           // 缓存全尺寸
          request.centerCrop();
          request.override(DensityUtils2.dp2px(75), DensityUtils2.dp2px(75));
          request.skipMemoryCache(false);

          // The bitmap is handed to a RoundImageViewBitmapTarget built from this config and the
          // round view, instead of being loaded straight into the view.
          request.into(new RoundImageViewBitmapTarget(this, roundImageView));

          sortName.setText(info.name);
          // A click builds a type 1 category bean with the parent id as categoryOne and the item's
          // id as categoryTwo, both as strings; ParentID 5 and categoryId 12 become "5" and "12".
          holder.itemView.setOnClickListener(v->{
              Intent intent = new Intent(OnlineAllCateActivity.this, GoodListActivity.class);
              ProductCateResp.DataBean dataBean = new ProductCateResp.DataBean();
              dataBean.type = 1;
              dataBean.categoryOne = info.ParentID+"";
              dataBean.categoryTwo = info.categoryId+"";
              intent.putExtra("category", dataBean);
              startActivity(intent);
          });
    }
  }

  /**
   * Binds the left-hand group rows and marks the selected one.
   */
  private class PrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {
    private Context context;

    @Override public void setContext(Context context) {
      this.context = context;
    }

    @Override public int getLayoutId() {
      return R.layout.linkage_primary_item;
    }

    @Override public int getGroupTitleViewId() {
      return R.id.item_name;
    }

    @Override public void onBindViewHolder(final LinkagePrimaryViewHolder holder, boolean isSelected, String groupTitleData, final int position) {
      TextView groupTitle = (TextView) holder.mGroupTitle;
      ImageView roundimageview = holder.itemView.findViewById(R.id.roundimageview);
      RelativeLayout RlBackGround = holder.itemView.findViewById(R.id.normal_backgroud);
      View viewSelect = holder.itemView.findViewById(R.id.viewSelect);
      // The selected row shows its marker and highlight colour; other rows use the plain colour
      // and hide the marker with INVISIBLE, so each row keeps the same layout either way.
      if (isSelected) {
        viewSelect.setVisibility(View.VISIBLE);
        RlBackGround.setBackgroundColor(getResources().getColor(R.color.color_E8B3B3));
      } else {
        RlBackGround.setBackgroundColor(getResources().getColor(R.color.white_ffebef));
        viewSelect.setVisibility(View.INVISIBLE);
      }
      groupTitle.setText(groupTitleData);
      if (!LocaleUtils.isEmptyList(orData)) {
        // position indexes orData directly, so orData needs at least position + 1 entries or get
        // throws IndexOutOfBoundsException.
        OnLineAllCateResp.DataBean.ListBean listBean = orData.get(position);
        // Icons here load through the activity rather than the context stored by setContext.
        DrawableRequestBuilder load = Glide.with(OnlineAllCateActivity.this)
                .load(listBean.picture);
                load.error(R.mipmap.default_model_icon);// 占位图
                load.into(roundimageview);
      }
    }

    /**
     * Row clicks need no extra handling in this config.
     */
    @Override public void onItemClick(LinkagePrimaryViewHolder holder, View child, String childData) {
    }

    @Override public int getRootViewId() {
      // This must equal the resource id of the root view in linkage_primary_item.
      return R.id.layout_group;
    }
  }

  /**
   * Asks for categories with the argument "1"; the call is composed with bindUntilDestroy on this
   * activity, and OnlineAllCateCallback receives the result.
   */
  private void loadCategories() {
    ApiClient.getInstance().fetchOnLineAllCate("1")
            .compose(RxTransformers.bindUntilDestroy(OnlineAllCateActivity.this))
            .subscribe(new OnlineAllCateCallback(this));
  }
}
