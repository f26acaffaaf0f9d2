/*
 * Renders a page built from a list of H5ModulesBean modules, picking a row kind from each module's
 * numeric type string: image, text, current location, nested restaurant list or nested food list,
 * with any other type shown as an empty row. getItemViewType parses the type, createItemHolder
 * maps it to a binder, and each binder reads the module's content in its own way. fromType and
 * pageId are handed on to opened screens and nested adapters. viewMode both drops location rows
 * and picks the nested food adapter, and the page RecyclerView is kept so image taps can scroll it
 * to another module.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.H5ModulesBean;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.PmsShowCaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.SchemeRouter;

import java.lang.reflect.Type;
import java.util.List;

public class PmsH5Adapter extends LoadingListAdapter<H5ModulesBean> {

    /**
     * Same list passed to the base adapter, kept here so getItemViewType can read each module's
     * type.
     */
    private List<H5ModulesBean> items3;
    public RecyclerView recyclerView;
    public String fromType;
    public String pageId;
    /**
     * Value 2 turns type 5 modules into empty rows and makes food modules use H5GoodListAdapter;
     * any other value keeps location rows and uses H5FoodListAdapter.
     */
    public int viewMode;

    public PmsH5Adapter(Context mContext, List<H5ModulesBean> items, String fromType, String pageId, RecyclerView recyclerView, int viewMode) {
        super(mContext, items);
        this.items3 = items;
        this.fromType = fromType;
        this.pageId = pageId;
        this.recyclerView = recyclerView;
        this.viewMode = viewMode;

    }

    /**
     * Maps parsed types to binders: 1 image, 2 text, 3 restaurant list, 4 food list, 5 location
     * unless viewMode is 2. For example, type "5" with viewMode 2 fails the second test and,
     * matching no later one, falls through to EmptyItem, as does any unlisted type such as 7.
     */
    @Override
    protected ItemViewBinder<H5ModulesBean> createItemHolder(int viewType) {
        if (viewType == 1) {
            return new ImageItemView();
        } else if (viewType == 5 && viewMode != 2) {
            return new LocationItem();
        } else if (viewType == 3) {
            return new ResListItem();
        } else if (viewType == 2) {
            return new TextItem();
        } else if (viewType == 4) {
            return new FoodItem();
        } else {
            return new EmptyItem();
        }

    }

    /**
     * Parses the module's type string on every call, so a null or non-numeric type throws
     * NumberFormatException instead of reaching the EmptyItem fallback.
     */
    @Override
    public int getItemViewType(int position) {
        return Integer.parseInt(items3.get(position).type);
    }

    /**
     * Fallback row with a fixed layout that shows no module data.
     */
    public class EmptyItem extends ItemViewBinder<H5ModulesBean> {

        @Override
        protected int getLayoutId() {
            return R.layout.item_pms_empty;
        }

        @Override
        public void bindData(H5ModulesBean model, int position) {

        }
    }

    public class ImageItemView extends ItemViewBinder<H5ModulesBean> {

        @BindView(R.id.mImage)
        ImageView mImage;

        @Override
        protected int getLayoutId() {
            return R.layout.item_pms_image;
        }

        @Override
        public void bindData(final H5ModulesBean model, int position) {
            // content is read as a plain string and used as the image path for Glide.
            String imagePath = model.content.getAsString();
            DrawableRequestBuilder urlRequest = Glide.with(context).load(imagePath);
            urlRequest.centerCrop();
            // SOURCE keeps the downloaded original on disk, so later loads of the same path avoid
            // the network.
            urlRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            urlRequest.into(mImage);

            // The listener is set again on every bind, so a recycled row acts on its current model
            // rather than an earlier one.
            mImage.setOnClickListener(v -> {
                // urlType "0" makes the image inert, "1" opens model.url when there is one, and
                // "2" scrolls this page to another module.
                if (TextUtils.equals("0", model.urlType)) {

                } else if (TextUtils.equals("1", model.urlType) && model.url != null) {
                    // Links with the app's own scheme go through SchemeRouter, which also gets
                    // fromType and the module's isShare flag.
                    if (model.url.startsWith("lanvito://")) {
                        SchemeRouter.openSchemeUrlFromContext(context, model.url, fromType, model.isShare);
                    } else {
                        Intent intent = null;
                        // Activity-page links open PmsShowCaseActivity with the url under both
                        // surl and loadUrl; any other url opens LanvitoWebViewActivity with
                        // loadUrl only.
                        if (!TextUtils.isEmpty(model.url) && model.url.contains("/app/act/index.html")) {
                            intent = new Intent(context, PmsShowCaseActivity.class);
                            intent.putExtra("surl", model.url);
                            intent.putExtra("loadUrl", model.url);
                            intent.putExtra("fromType", fromType);

                        } else {
                            intent = new Intent(context, LanvitoWebViewActivity.class);
                            intent.putExtra("loadUrl", model.url);
                            intent.putExtra("fromType", fromType);
                        }

                        context.startActivity(intent);
                    }


                } else if (TextUtils.equals("2", model.urlType) && !TextUtils.isEmpty(model.url)) {
                    // url holds the 1-based position of the module to scroll to
                    int todoPosition = Integer.parseInt(model.url);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(todoPosition - 1, 0);

                }
            });

        }

    }

    /**
     * Row that ignores its module and shows the apartment of the landmark currently held in
     * AppCache.
     */
    public class LocationItem extends ItemViewBinder<H5ModulesBean> {

        @BindView(R.id.TvLocation)
        TextView TvLocation;

        @Override
        protected int getLayoutId() {
            return R.layout.item_pms_location;
        }

        @Override
        public void bindData(H5ModulesBean model, int position) {
            // The landmark is read on each bind, so a row shows whatever AppCache holds when it is
            // bound.
            Address currentLandmark = AppCache.getCurrentLandmark();
            TvLocation.setText(currentLandmark.apartment);
        }

    }

    public class ResListItem extends ItemViewBinder<H5ModulesBean> {

        @BindView(R.id.res_recl)
        RecyclerView res_recl;

        @Override
        protected int getLayoutId() {
            return R.layout.item_pms_res_list;
        }

        /**
         * content is serialized back to JSON text and parsed into a list whose element type comes
         * from RestaurantListToken.
         */
        @Override
        public void bindData(H5ModulesBean model, int position) {
            Type innerOneType = new RestaurantListToken(this).getType();
            List resList = (List) JsonUtils.fromJson2(model.content.toString(), innerOneType);

            res_recl.setLayoutManager(new LinearLayoutManager(context));
            res_recl.setHasFixedSize(true);
            res_recl.setFocusable(false);
            res_recl.setItemAnimator(new DefaultItemAnimator());
            // A new layout manager and adapter are built on every bind, so rebinding a recycled
            // row fully replaces its nested list.
            H5ResListAdapter resListAdapter = new H5ResListAdapter(context, resList, fromType, pageId, viewMode);
            res_recl.setAdapter(resListAdapter);
        }
    }

    public class TextItem extends ItemViewBinder<H5ModulesBean> {

        @BindView(R.id.tv_text)
        TextView tv_text;

        @Override
        protected int getLayoutId() {
            return R.layout.item_pms_text;
        }

        @Override
        public void bindData(H5ModulesBean model, int position) {

            String text = model.content.getAsString();
            tv_text.setText(text);
        }
    }

    /**
     * Same nested-list setup as ResListItem, but the list type comes from FoodListToken and the
     * adapter depends on viewMode.
     */
    public class FoodItem extends ItemViewBinder<H5ModulesBean> {

        @BindView(R.id.res_recl)
        RecyclerView res_recl;

        @Override
        protected int getLayoutId() {
            return R.layout.item_pms_food;
        }

        @Override
        public void bindData(H5ModulesBean model, int position) {

            Type innerOneType = new FoodListToken(this).getType();
            List resList = (List) JsonUtils.fromJson2(model.content.toString(), innerOneType);

            res_recl.setLayoutManager(new LinearLayoutManager(context));
            res_recl.setHasFixedSize(true);
            res_recl.setFocusable(false);
            res_recl.setItemAnimator(new DefaultItemAnimator());

            // viewMode 2 shows goods through H5GoodListAdapter; every other mode uses
            // H5FoodListAdapter with the same list and page ids.
            if (viewMode == 2) {
                H5GoodListAdapter goodListAdapter = new H5GoodListAdapter(context, resList, fromType, pageId);
                res_recl.setAdapter(goodListAdapter);
            } else {
                H5FoodListAdapter foodListAdapter = new H5FoodListAdapter(context, resList, fromType, pageId);
                res_recl.setAdapter(foodListAdapter);
            }
        }
    }
}
