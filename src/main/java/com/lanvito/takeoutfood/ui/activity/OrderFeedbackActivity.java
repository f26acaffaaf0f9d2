/*
 * Shows a form for sending feedback on one order and posts it as JSON. loadIntentData reads a
 * FeedBackResp.DataBean and the order number from the launching Intent, and fillViews fills the
 * restaurant, order time and contact fields. It also builds two tag lists, one of food items and
 * one of feedback types, with at most one type selectable. Each of the three image slots opens a
 * single-image picker when empty and hands the pick to Luban compression; the matching close
 * button empties the slot again. Submit checks that a type is chosen and the content is not blank,
 * then SaveFeedBack gathers the form, the selected item ids, the filled image slots and device
 * details into one request. The chosen type position is written to SpUtils when instance state is
 * saved and read back on restore.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.FeedBackResp;
import com.lanvito.takeoutfood.listener.WXImgPickerPresenter;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.StorageUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.ToastUtils;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;
import com.lanvito.takeoutfood.widget.TagAdapter;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * The activity is its own click listener for the three image slots, their three close buttons and
 * the submit button, all handled in onClick.
 */
public class OrderFeedbackActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.DefaultImageView1)
    ImageView DefaultImageView1;
    @BindView(R.id.DefaultImageView2)
    ImageView DefaultImageView2;
    @BindView(R.id.DefaultImageView3)
    ImageView DefaultImageView3;
    @BindView(R.id.CloseImageView1)
    ImageView CloseImageView1;
    @BindView(R.id.CloseImageView2)
    ImageView CloseImageView2;
    @BindView(R.id.CloseImageView3)
    ImageView CloseImageView3;

    @BindView(R.id.mEditTexit)
    EditText mEditTexit;
    @BindView(R.id.mEditName)
    EditText mEditName;
    @BindView(R.id.mEditPhone)
    EditText mEditPhone;

    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.mTvResName)
    TextView mTvResName;
    @BindView(R.id.mTvOrderTime)
    TextView mTvOrderTime;
    @BindView(R.id.mFoodSelectView)
    LinearLayout mFoodSelectView;
    @BindView(R.id.mFlowLayout)
    LanvitoTagFlowLayout mFlowLayout;
    @BindView(R.id.flowLayout_view_type)
    LanvitoTagFlowLayout flowLayout_view_type;
    @BindView(R.id.mContentView)
    NestedScrollView mContentView;

    /**
     * Feedback data passed in under the Intent extra "feedbackdetail"; while it is null no view is
     * filled.
     */
    private FeedBackResp.DataBean dataBean;
    private String orderNo;
    /**
     * Points at dataBean.select_item so that food tag positions chosen by the user can be turned
     * back into item ids in SaveFeedBack; its order must match allFoodName.
     */
    private List<FeedBackResp.DataBean.SelectItemBean> select_item;
    /**
     * Tag labels for the food list, one per select_item entry and in the same order, so tag
     * position i is item i.
     */
    List<String> allFoodName = new ArrayList<>();
    /**
     * Type labels in the same order as allTypes, so a position in the type tag list is also an
     * index into allTypes.
     */
    List<String> allType = new ArrayList<>();
    /**
     * Index of the chosen type in allTypes, or -1 when none is chosen; submit is refused while it
     * is -1.
     */
    int TypeIndex = -1;
    /**
     * One string per image slot; null or empty means the slot is free, which both lets its picker
     * open and leaves it out of the request.
     */
    String strImagePath1;
    String strImagePath2;
    String strImagePath3;

    /**
     * Copies dataBean into the views and builds whichever tag lists have data; an empty food list
     * or type list leaves that flow layout without an adapter.
     */
    private void fillViews() {

        if (dataBean != null) {
            // Clearing first keeps the food labels from doubling if this runs again.
            allFoodName.clear();
            mTvResName.setText(dataBean.rest);
            mTvOrderTime.setText(dataBean.order_create_time);
            mEditName.setText(dataBean.link_man);
            mEditPhone.setText(dataBean.link_phone);
            if (!LocaleUtils.isEmptyList(dataBean.select_item)) {

                for (FeedBackResp.DataBean.SelectItemBean selectItemBean : dataBean.select_item) {
                    // Keeps a reference to the whole list; assigning it on each pass leaves the
                    // same list in place.
                    select_item = dataBean.select_item;
                    allFoodName.add(selectItemBean.name);
                }
                setupFoodAdapter();
            }
            if (!LocaleUtils.isEmptyList(dataBean.type)) {
                // Kept so SaveFeedBack can map TypeIndex back to the type id it sends.
                allTypes = dataBean.type;
                for (int i = 0; i < dataBean.type.size(); i++) {
                    allType.add(dataBean.type.get(i).name);
                    // Preselects the type whose id is 9; with ids [3, 9, 12] TypeIndex becomes 1.
                    // If several match, the last one wins; if none matches, TypeIndex keeps its
                    // old value, -1 on first fill.
                    if (dataBean.type.get(i).id == 9) {
                        TypeIndex = i;
                    }
                }
                setupTypeAdapter();
            }
        }
        showSuccess();
    }

    /**
     * Reads both Intent extras; when no feedback data is passed, fillViews is not called, so
     * showSuccess is not reached from here.
     */
    private void loadIntentData() {
        dataBean = (FeedBackResp.DataBean) getIntent().getSerializableExtra("feedbackdetail");
        orderNo = getIntent().getStringExtra("orderNo");
        if (dataBean != null) fillViews();

    }

    private TagAdapter<String> foodAdapter;

    /**
     * Food tags allow more than one pick; selection changes go to OrderFeedbackSelectListener,
     * which is given this activity.
     */
    private void setupFoodAdapter() {
        foodAdapter = new OrderFeedbackTagAdapter(this, allFoodName);
        mFlowLayout.setAdapter(foodAdapter);
        mFlowLayout.setOnSelectListener(new OrderFeedbackSelectListener(this));
    }

    private TagAdapter<String> typeadapter;

    /**
     * Type tags allow one pick that can be taken back (setMax1CanCancel), and start with TypeIndex
     * selected.
     */
    private void setupTypeAdapter() {
        typeadapter = new OrderFeedbackTagAdapter2(this, allType);
        flowLayout_view_type.setAdapter(typeadapter);
        flowLayout_view_type.setMaxSelectCount(1);
        flowLayout_view_type.setMax1CanCancel(true);
        typeadapter.setSelectedList(new int[]{
                TypeIndex
        });
        flowLayout_view_type.setOnSelectListener(new FoodTypeSelectListener(this));
    }

    /**
     * While true, SaveFeedBack only shows feedback_already_sent and sends nothing.
     */
    boolean isNoonece;

    List<FeedBackResp.DataBean.TypeBean> allTypes;

    /**
     * Builds and posts the request. It needs TypeIndex to be a valid index into allTypes, which
     * onClick checks for -1 before calling; allTypes is only set when dataBean has types.
     */
    public void SaveFeedBack() {
        if (isNoonece){
            ToastUtils.show(getString(R.string.feedback_already_sent));
            return;
        }
        List<String> select_fee = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();

        map.put("content", mEditTexit.getText().toString().trim());
        map.put("order_no", orderNo);
        // The type id goes out as a string, e.g. id 9 becomes "9".
        map.put("type", allTypes.get(TypeIndex).id + "");
        // Turns selected tag positions into item id strings: positions [0, 2] over items with ids
        // [11, 12, 13] give ["11", "13"]. If either list is null or empty, select_item is sent as
        // an empty list.
        if (!LocaleUtils.isEmptyList(selectFoodIds) && !LocaleUtils.isEmptyList(select_item)) {
            for (Integer selectFoodId : selectFoodIds) {
                select_fee.add(select_item.get(selectFoodId).item_id + "");
            }
        }
        // Only filled slots are collected, in slot order, so an emptied middle slot leaves no gap.
        if (!TextUtils.isEmpty(strImagePath1)) {
            imgs.add(strImagePath1);
        }

        if (!TextUtils.isEmpty(strImagePath2)) {
            imgs.add(strImagePath2);
        }
        if (!TextUtils.isEmpty(strImagePath3)) {
            imgs.add(strImagePath3);
        }

        // Device details sent with the feedback as a nested "deviceInfo" object: app version,
        // brand and model, device id, push id, OS version, location id and coordinate, network
        // status, git version and IP.
        Map<String, Object> deviceInfo = new HashMap<>();
        String versionName = AppUtils.getVersionName();
        deviceInfo.put("version", versionName);
        String machine = ScreenUtils.getDeviceBrand() + " " + ScreenUtils.getDeviceModel();
        deviceInfo.put("machine", machine);
        deviceInfo.put("idfa", ScreenUtils.getDeviceId());
        deviceInfo.put("jgPushRegistrationID", SpUtils.getString("push_code"));
        deviceInfo.put("systemVersion", ScreenUtils.getSystemVersion() + "");
        deviceInfo.put("gLocation", AppCache.getCurrentLocationId());
        deviceInfo.put("coordinate", AppCache.getCurrentLandmark().location);
        deviceInfo.put("netStatus", ScreenUtils.getNetworkStatus(getApplicationContext()));

        // Only the text before the first "#" is sent as "svn"; a string with no "#" is sent whole.
        String[] gitVersion = AppUtils.getGitVersion().split("#");

        deviceInfo.put("svn", gitVersion[0]);
        deviceInfo.put("ip", ScreenUtils.getIpAddress(getApplicationContext()));

        map.put("deviceInfo", deviceInfo);

        // Filled slots are numbered from 1 in the order collected: with slot 1 empty and slots 2
        // and 3 filled, the keys are img1 and img2.
        if (!LocaleUtils.isEmptyList(imgs)) {
            for (int i = 0; i < imgs.size(); i++) {
                map.put("img" + (i + 1), imgs.get(i));
            }
        }
        map.put("select_item", select_fee);
        map.put("link_man", mEditName.getText().toString().trim());
        map.put("link_phone", mEditPhone.getText().toString().trim());
        // The whole map, nested deviceInfo and lists included, is serialized by JsonUtils.toJson2
        // into a single JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson2(map));
        // Shows the default loading dialog during the call, drops the subscription when the
        // activity is destroyed, and leaves the response to FeedbackSubmitCallback.
        ApiClient.getInstance()
                .fetchBaseI2(body)
                .compose(RxTransformers.withLoadingDialogDefault(this))
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new FeedbackSubmitCallback(this, this));
    }

    /**
     * Positions in the food tag list that the user picked; SaveFeedBack reads it, and null or
     * empty sends no items.
     */
    List<Integer> selectFoodIds;

    /**
     * Requests the feedback record for orderNo; the subscription is bound to the activity lifetime
     * and FeedbackCallback handles the result.
     */
    public void go2Detail() {

        ApiClient.getInstance()
                .fetchFeedBack(orderNo)
                .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
                .subscribe(new FeedbackCallback(this));
    }

    /**
     * Wraps mContentView in LoadSir with the loading view as default, then sets the title, wires
     * the seven click targets and fills the form last.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NoAddressCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(mContentView, this);
        TitleBarUtils.setTitle(this, getString(R.string.order_feedback_title));
        TitleBarUtils.initTitleBar(this);
        DefaultImageView1.setOnClickListener(this);
        DefaultImageView2.setOnClickListener(this);
        DefaultImageView3.setOnClickListener(this);
        CloseImageView1.setOnClickListener(this);
        CloseImageView2.setOnClickListener(this);
        CloseImageView3.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        loadIntentData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mTvSubmit:
                // Type is checked before content, so each tap shows at most one message. The
                // content is tested trimmed, as it is sent.
                if (TypeIndex == -1) {
                    toast(getString(R.string.feedback_choose_type));
                } else if (TextUtils.isEmpty(mEditTexit.getText().toString().trim())) {
                    toast(getString(R.string.feedback_enter_content));
                } else {
                    SaveFeedBack();
                }
                break;
            // Setting the path to "" marks the slot free for both the picker check below and
            // SaveFeedBack; the placeholder comes back and the close button is hidden.
            case R.id.CloseImageView1:
                strImagePath1 = "";
                DefaultImageView1.setImageResource(R.drawable.feedback_upimg_icon);
                CloseImageView1.setVisibility(View.GONE);
                break;
            case R.id.CloseImageView2:
                strImagePath2 = "";
                DefaultImageView2.setImageResource(R.drawable.feedback_upimg_icon);
                CloseImageView2.setVisibility(View.GONE);
                break;
            case R.id.CloseImageView3:
                strImagePath3 = "";
                DefaultImageView3.setImageResource(R.drawable.feedback_upimg_icon);
                CloseImageView3.setVisibility(View.GONE);
                break;
            // A filled slot ignores taps; it must be cleared with its close button before a new
            // image can be picked. The picker allows one still image, no GIF, and offers the
            // camera.
            case R.id.DefaultImageView1:
                if (TextUtils.isEmpty(strImagePath1)) {
                    ImagePicker
                            .withMulti(new WXImgPickerPresenter())
                            .setMaxCount(1)
                            .setColumnCount(4)
                            .mimeTypes(MimeType.ofImage())
                            .filterMimeTypes(MimeType.GIF)
                            .showCamera(true)
                            .setPreview(true)     //是否开启预览
                            .setPreviewVideo(false)    //是否预览视频
                            .setSinglePickWithAutoComplete(true) // 是否点击图片直接完成并返回
                            .setOriginal(true)    //设置初次显示是否原图，可编辑
                            .setDefaultOriginal(false) //设置初次显示是否原图，不可编辑
                            .setSelectMode(0) //选择模式
                            .setLastImageList(null)
                            .setShieldList(null)
                            .pick(this, new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {

                                    // Compresses the picked file with Luban; ignoreBy(30) leaves
                                    // files under the threshold (kilobytes in Luban) as they are.
                                    // Slots 2 and 3 use 80.
                                    Luban.Builder mBuilder = Luban.with(OrderFeedbackActivity.this);
                                    // Only the first item is used since the picker allows one; an
                                    // empty list would make get(0) throw.
                                    mBuilder.load(StorageUtils.getImageFile(items.get(0), OrderFeedbackActivity.this));

                                    mBuilder.ignoreBy(30);

                                    // The compression result goes to FeedbackImageCompressListener
                                    // and the file check to NonGifPredicate; slots 2 and 3 use
                                    // other listener and filter classes.
                                    mBuilder.setCompressListener(new FeedbackImageCompressListener(OrderFeedbackActivity.this));
                                    mBuilder.filter(new NonGifPredicate(OrderFeedbackActivity.this));
                                    mBuilder.launch();

                                }
                            });

                }
                break;
            // Same flow as slot 1 but with an 80 threshold, GifExcludeFilter and CompressCallback.
            case R.id.DefaultImageView2:
                if (TextUtils.isEmpty(strImagePath2)) {
                    ImagePicker
                            .withMulti(new WXImgPickerPresenter())
                            .setMaxCount(1)
                            .setColumnCount(4)
                            .mimeTypes(MimeType.ofImage())
                            .filterMimeTypes(MimeType.GIF)
                            .showCamera(true)
                            .setPreview(true)     //是否开启预览
                            .setPreviewVideo(false)    //是否预览视频
                            .setSinglePickWithAutoComplete(true) // 是否点击图片直接完成并返回
                            .setOriginal(true)    //设置初次显示是否原图，可编辑
                            .setDefaultOriginal(false) //设置初次显示是否原图，不可编辑
                            .setSelectMode(0) //选择模式
                            .setLastImageList(null)
                            .setShieldList(null)
                            .pick(this, new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {

                                    Luban.Builder mBuilder = Luban.with(OrderFeedbackActivity.this);
                                    mBuilder.load(StorageUtils.getImageFile(items.get(0), OrderFeedbackActivity.this));
                                    mBuilder.ignoreBy(80);
                                    mBuilder.filter(new GifExcludeFilter(OrderFeedbackActivity.this));
                                    mBuilder.setCompressListener(new CompressCallback(OrderFeedbackActivity.this));
                                    mBuilder.launch();

                                }
                            });
                }
                break;
            // Same flow as slot 2, except setOriginal(false), with NonGifImageFilter and
            // ImageCompressCallback handling the result.
            case R.id.DefaultImageView3:
                if (TextUtils.isEmpty(strImagePath3)) {
                    ImagePicker
                            .withMulti(new WXImgPickerPresenter())
                            .setMaxCount(1)
                            .setColumnCount(4)
                            .mimeTypes(MimeType.ofImage())
                            .filterMimeTypes(MimeType.GIF)
                            .showCamera(true)
                            .setPreview(true)     //是否开启预览
                            .setPreviewVideo(false)    //是否预览视频
                            .setSinglePickWithAutoComplete(true) // 是否点击图片直接完成并返回
                            .setOriginal(false)    //设置初次显示是否原图，可编辑
                            .setDefaultOriginal(false) //设置初次显示是否原图，不可编辑
                            .setSelectMode(0) //选择模式
                            .setLastImageList(null)
                            .setShieldList(null)
                            .pick(this, new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {

                                    Luban.Builder mBuilder = Luban.with(OrderFeedbackActivity.this);

                                    mBuilder.load(StorageUtils.getImageFile(items.get(0), OrderFeedbackActivity.this));

                                    mBuilder.ignoreBy(80);

                                    mBuilder.filter(new NonGifImageFilter(OrderFeedbackActivity.this));

                                    mBuilder.setCompressListener(new ImageCompressCallback(OrderFeedbackActivity.this));
                                    mBuilder.launch();

                                }
                            });
                }
                break;
        }
    }

    /**
     * TypeIndex comes from SpUtils, not the Bundle; if the type list already has an adapter, its
     * selection is moved to match.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        TypeIndex = SpUtils.getInt("FeedTypeIndex");
        if (typeadapter != null) {
            typeadapter.setSelectedList(new int[]{
                    TypeIndex
            });
        }

    }

    /**
     * Writes TypeIndex under "FeedTypeIndex", the key onRestoreInstanceState reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SpUtils.putInt("FeedTypeIndex", TypeIndex);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_feedback;
    }
}
