/*
 * Screen for reviewing a package order after an in-store visit. onActivityCreate puts a LoadSir
 * loading state over the root layout, reads orderNo and fetches the order, and
 * AddReviewResponseObserver handles the response. fullView, which is public and not called here,
 * fills the merchant header, photo grid, rating listeners and tag list from mdata, so mdata must
 * be set before it runs. Listener objects handed this activity update the rating fields that
 * submitReview reads. On submit, the ratings are validated, the review text is chosen, photos are
 * encoded into the parameter map, and the map is posted. Leaving the screen asks for confirmation
 * when text or an overall rating is present.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.ImageGridAdapter;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.PackageDetail;
import com.lanvito.takeoutfood.bean.resp.PackageOrderResp;
import com.lanvito.takeoutfood.listener.WXImgPickerPresenter;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.lanvito.takeoutfood.widget.MyGridView;
import com.lanvito.takeoutfood.widget.PublicDialog;
import com.lanvito.takeoutfood.widget.RatingBar.AndRatingBar;
import com.lanvito.takeoutfood.widget.RoundImageView;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;
import com.lanvito.takeoutfood.widget.WeChatPresenter;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 到店后评论页面
 *
 */

public class AddReviewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.relative_main_title)
    RelativeLayout relativeMainTitle;
    @BindView(R.id.res_tips)
    TextView resTips;
    @BindView(R.id.icon)
    RoundImageView icon;
    @BindView(R.id.res_name)
    TextView resName;
    @BindView(R.id.ll_go_to_res)
    LinearLayout llGoToRes;
    @BindView(R.id.ratingBar)
    AndRatingBar ratingBar;
    @BindView(R.id.rating_str)
    TextView ratingStr;
    @BindView(R.id.tasteratingBar)
    AndRatingBar tasteRatingBar;
    @BindView(R.id.tste_rating_str)
    TextView tsteRatingStr;
    @BindView(R.id.diningratingBar)
    AndRatingBar diningRatingBar;
    @BindView(R.id.dining_rating_str)
    TextView diningRatingStr;
    @BindView(R.id.service_ratingBar)
    AndRatingBar serviceRatingBar;
    @BindView(R.id.service_rating_str)
    TextView serviceRatingStr;
    @BindView(R.id.ed_review)
    EditText edReview;
    //图片摘食
    @BindView(R.id.gridView)
    MyGridView gridView;
    private ImageGridAdapter mGridViewAddImgAdapter;
    @BindView(R.id.flowLayout_view_type)
    LanvitoTagFlowLayout flowLayout_view_type;

    @BindView(R.id.vt_save)
    TextView vtSave;
    /**
     * Latest star values, updated by the listener objects in initRatingListeners. submitReview
     * sends each one cast to int, and mRatingCount is also checked by onBackPressed.
     */
    float mDiningRating;
    float mTasteRating;
    float mServiceRating;
    float mRatingCount;
    /**
     * Tag texts for the flow layout. loadMerchantInfo fills it, and it must run before
     * initFlowLayout, as it does in fullView.
     */
    private List<String> AllFoodName = new ArrayList();
    private String orderNo;
    public static boolean isAutoJumpAlohaActivity = false;
    @BindView(R.id.ll_other_rating)
    LinearLayout mOtherRating;
    @BindView(R.id.anonymity_check)
    CheckBox mAnonymityCheck;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_review;
    }

    @BindView(R.id.rootView)
    LinearLayout rootview;
    /**
     * The grid adapter is built over this same list, so each change to it must be followed by
     * notifyDataSetChanged. submitReview encodes every entry as an image parameter.
     */
    ArrayList<ImageItem> mPicList = new ArrayList<>();
    /**
     * Order data for this review. loadMerchantInfo and submitReview dereference it, so both must
     * run only after it has been assigned.
     */
    PackageOrderResp.DataBean mdata;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // LoadingCallback is the default, so the root shows the loading state from the moment it
        // is registered until something switches it.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(rootview, this);
        TitleBarUtils.setTitleText(this, getString(R.string.send_comment));
        ivBack.setOnClickListener(v -> onBackPressed());
        orderNo = getIntent().getStringExtra("orderNo");
        loadOrderInfo();
        vtSave.setOnClickListener(v -> submitReview());
    }

    @Override
    public void onBackPressed() {
        // Only review text or a non-zero overall rating counts as unsaved work. Sub-ratings alone
        // let the screen close without a dialog.
        if (!TextUtils.isEmpty(edReview.getText().toString()) || mRatingCount > 0) {
            DialogUtils.showConfirmDialog((Context) this, getString(R.string.exit_edit)
                    , getString(R.string.exit_edit_tip)
                    , getString(R.string.more_exit_safe), (PublicDialog.OnButtonClickListener) new AddReviewExitListener(this));
        } else {
            finish();
        }
    }

    /**
     * A null or empty order number skips the request and goes straight to the error state.
     */
    private void loadOrderInfo() {
        if (!TextUtils.isEmpty(orderNo)) {
            ApiClient.getInstance().fetchPackageOrder(orderNo)
                    .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                    .subscribe(new AddReviewResponseObserver(this, this));
        } else {
            showError();
        }
    }

    private void initGridView() {
        mGridViewAddImgAdapter = new ImageGridAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AddReviewItemClickListener(this));
    }

    /**
     * Fallback review text used when the edit box is empty. It is public and is not assigned in
     * the code shown.
     */
    public String mNormalRdit;

    private void initRatingListeners() {
        ratingBar.setOnRatingChangeListener(new RatingChangeListener(this));
        tasteRatingBar.setOnRatingChangeListener(new TasteRatingListener(this));
        diningRatingBar.setOnRatingChangeListener(new DiningRatingListener(this));
        serviceRatingBar.setOnRatingChangeListener(new ServiceRatingListener(this));
    }

    /**
     * Matches only whole values from 1 to 5. Any other value, such as 0 or 3.5, yields an empty
     * label.
     */
    String getRatingLabel(float ratingCount) {
        if (ratingCount == 1) {
            return getString(R.string.rating_string1);
        } else if (ratingCount == 2) {
            return getString(R.string.rating_string2);
        } else if (ratingCount == 3) {
            return getString(R.string.rating_string3);
        } else if (ratingCount == 4) {
            return getString(R.string.rating_string4);
        } else if (ratingCount == 5) {
            return getString(R.string.rating_string5);
        } else {
            return "";
        }
    }

    /**
     * Values up to 3 map to the first scale text, and anything above to the second. For example, 3
     * gives likertScale1 and 4 gives likertScale2.
     */
    String getRatingTip(float ratingCount) {
        if (ratingCount <= 3) {
            return getString(R.string.likertScale1);
        } else {
            return getString(R.string.likertScale2);
        }
    }

    /**
     * Typed text is used first, then mNormalRdit. If the box is empty and the overall rating is
     * below 3, likertScale1 replaces the fallback. For example, rating 2 with an empty box sends
     * likertScale1, while rating 4 with an empty box sends mNormalRdit.
     */
    final void submitReview() {
        String ordercontent;
        //编辑栏为空时使用默认评价
        if (!TextUtils.isEmpty(edReview.getText().toString())) {
            ordercontent = edReview.getText().toString();
        } else {
            ordercontent = mNormalRdit;
        }

        //当评分低于3 且编辑栏为空 默认差评
        if (mRatingCount < 3 && TextUtils.isEmpty(edReview.getText().toString())) {
            ordercontent = getString(R.string.likertScale1);
        }


        // Taste, environment and service must all be above zero. The overall rating is not
        // required by this check.
        if (!(mTasteRating > 0 && mDiningRating > 0 && mServiceRating > 0)) {
            ToastUtils.show(getString(R.string.complete_review));
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("setMealName", mdata.setMeal.name);
            params.put("setMealId", mdata.setMeal.setMealId);
            params.put("branchId", mdata.branchId);
            params.put("restId", mdata.restId);
            params.put("orderCityId", mdata.cityId);
            params.put("verifyBranchId", mdata.verifyBranchId);
            params.put("userName", UserPrefs.loadUser(this).fullName);
            params.put("orderNo", mdata.orderNo);
            // The anonymity choice is sent as the string "1" or "0".
            params.put("anonymity", mAnonymityCheck.isChecked() ? "1" : "0");
            // The int casts drop any fraction, so a value of 4.5 would be sent as 4.
            params.put("service", ((int) mServiceRating));
            params.put("reviewPoint", ((int) mRatingCount));
            params.put("taste", ((int) mTasteRating));
            params.put("environment", ((int) mDiningRating));
            params.put("content", ordercontent);
            if (!LocaleUtils.isEmptyList(mPicList)) {
                // Photos become keys img1, img2 and so on, in list order. Each one is decoded with
                // sampling and Base64-encoded on the calling thread before the request starts.
                for (int i = 0; i < mPicList.size(); i++) {
                    params.put("img" + (i + 1), BitmapUtils.bitmapToBase64(BitmapUtils.decodeSampledBitmap(mPicList.get(i).path)));
                }
            }
            // The request ends with the activity and shows the default loading dialog.
            // ReviewSubmitCallback receives the result together with this activity.
            ApiClient.getInstance().fetchBaseAMap(params)
                    .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                    .compose(RxTransformers.withLoadingDialogDefault(this))
                    .subscribe(new ReviewSubmitCallback(this, this));
        }
    }

    private void loadMerchantInfo() {
        // Loads through the application context with no disk cache, centre-cropped. The same
        // placeholder is shown while loading and on failure.
        DrawableRequestBuilder<String> requestBuilder = Glide.with(getApplicationContext()).load(mdata.merchantLogoUrl);
        requestBuilder.placeholder(R.drawable.placeholder_arc);
        requestBuilder.error(R.drawable.placeholder_arc);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestBuilder.centerCrop();
        requestBuilder.into(icon);
        // Clearing first keeps repeated calls from adding the set-meal name twice. The name is
        // added only when setMeal is present.
        AllFoodName.clear();
        resName.setText(mdata.rest);
        PackageDetail detail = mdata.setMeal;
        if (detail != null) {
            AllFoodName.add(detail.name);
        }
    }

    /**
     * Order matters: loadMerchantInfo fills AllFoodName before initFlowLayout hands that list to
     * its adapter.
     */
    public void fullView() {
        loadMerchantInfo();
        initGridView();
        initRatingListeners();
        initFlowLayout();
    }

    /**
     * When the preview completes, its returned items replace the whole list, so any removals made
     * in the preview carry over to the grid.
     */
    void previewImages(int position) {
        ImagePicker.preview(AddReviewActivity.this, new WXImgPickerPresenter(),
                mPicList, position, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        mPicList.clear();
                        mPicList.addAll(items);
                        mGridViewAddImgAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * pickCount caps how many images one pick may return, and GIFs are filtered out. The empty
     * mimeList means no earlier choices are shown as selected. The video options have no effect
     * while only image types are allowed.
     */
    void pickImages(int pickCount) {
        ArrayList<ImageItem> mimeList = new ArrayList<>();
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(pickCount)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setMaxVideoDuration(20 * 60 * 1000)
                .setMinVideoDuration(60 * 1000)
                .setLastImageList(mimeList)
                .setShieldList(null)
                .pick(AddReviewActivity.this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A null or empty result is ignored. Otherwise, new picks are appended
                        // after the images already in the list.
                        if (!LocaleUtils.isEmptyList(items)) {
                            mPicList.addAll(items);
                            mGridViewAddImgAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    private void initFlowLayout() {
        AddReviewTagAdapter tagAdapter = new AddReviewTagAdapter(this, AllFoodName);
        flowLayout_view_type.setAdapter(tagAdapter);
    }
}
