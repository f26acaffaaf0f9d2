/*
 * Shows feedback that has already been sent, read-only, from the FeedBackResp.DataBean passed
 * under the Intent extra "feedbackdetail". fillDetailViews sets the restaurant, order time,
 * contact and content texts, fills the food and type tag lists and shows the attached images in a
 * horizontal list. Sections with no data are hidden, and empty contact fields show a placeholder.
 * Tapping any image opens PhotoActivity with the full image list.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.ImageListAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.resp.FeedBackResp;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.RecycleViewDivider;
import com.lanvito.takeoutfood.widget.LanvitoTagFlowLayout;
import com.lanvito.takeoutfood.widget.loading.ErrorCallback;
import com.lanvito.takeoutfood.widget.loading.LoadingCallback;
import com.lanvito.takeoutfood.widget.loading.NoAddressCallback;
import com.lanvito.takeoutfood.widget.loading.NoNetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for taps on images in the attachment list through
 * LoadingListAdapter.OnItemClickListener.
 */
public class OrderFeedbackDetailActivity extends BaseActivity implements View.OnClickListener, LoadingListAdapter.OnItemClickListener {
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


    @BindView(R.id.mRlImages)
    RecyclerView mRlImages;
    @BindView(R.id.mTypeContent)
    TextView mTypeContent;
    /**
     * A plain TextView bound to tv_username; it only displays the contact name.
     */
    @BindView(R.id.tv_username)
    TextView mEditName;
    @BindView(R.id.tv_phone)
    TextView mEditPhone;


    @BindView(R.id.mContentView)
    NestedScrollView mContentView;

    /**
     * Read once from the Intent in fillDetailViews; when null, only the image list setup and
     * showSuccess run.
     */
    private FeedBackResp.DataBean dataBean;

    List<String> allFoodName = new ArrayList<>();
    List<String> allType = new ArrayList<>();

    private List<FeedBackResp.DataBean.SelectItemBean> select_item;

    /**
     * The image list is set up as a horizontal list before the null check, so it has a layout
     * manager and divider even when there is no data.
     */
    private void fillDetailViews() {
        dataBean = (FeedBackResp.DataBean) getIntent().getSerializableExtra("feedbackdetail");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlImages.setLayoutManager(linearLayoutManager);
        // Adds a 25 dp divider, in feedback_image_divider colour, between attached images.
        mRlImages.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtils2.dp2px(25.0F), getResources().getColor(R.color.feedback_image_divider)));
        if (dataBean != null) {
            allFoodName.clear();
            mTvResName.setText(dataBean.rest);
            mTvOrderTime.setText(dataBean.order_create_time);
            mEditName.setText(dataBean.link_man);
            mEditPhone.setText(dataBean.link_phone);
            if (!LocaleUtils.isEmptyList(dataBean.select_item)) {

                for (FeedBackResp.DataBean.SelectItemBean selectItemBean : dataBean.select_item) {
                    select_item = dataBean.select_item;
                    allFoodName.add(selectItemBean.name);
                }
                setupFoodList();
            } else {
                // With no food items, the whole food section is hidden rather than left empty.
                mFoodSelectView.setVisibility(View.GONE);
            }
            // Types are listed as plain tags; no selection is set here.
            if (!LocaleUtils.isEmptyList(dataBean.type)) {
                for (FeedBackResp.DataBean.TypeBean typeBean : dataBean.type) {
                    allType.add(typeBean.name);
                }
                setupTypeList();
            }
            // The image list is shown only when there are images, each tap being reported to
            // onItemClickListener.
            if (!LocaleUtils.isEmptyList(dataBean.img_list)) {
                ImageListAdapter mAdapter = new ImageListAdapter(this, dataBean.img_list);
                mAdapter.setOnItemClickListener(this);
                mRlImages.setAdapter(mAdapter);
                mRlImages.setVisibility(View.VISIBLE);
            } else {
                mRlImages.setVisibility(View.GONE);
            }
            mTypeContent.setText(dataBean.content);
            // An empty phone or name is replaced with feedback_not_filled, overwriting the raw
            // values set above.
            if (!TextUtils.isEmpty(dataBean.link_phone)) {
                mEditPhone.setText(dataBean.link_phone);
            } else {
                mEditPhone.setText(getString(R.string.feedback_not_filled));
            }
            if (!TextUtils.isEmpty(dataBean.link_man)) {
                mEditName.setText(dataBean.link_man);
            } else {
                mEditName.setText(getString(R.string.feedback_not_filled));
            }
        }
        showSuccess();
    }

    private void setupFoodList() {
        FeedbackTagAdapter foodAdapter = new FeedbackTagAdapter(this, allFoodName);
        mFlowLayout.setAdapter(foodAdapter);
    }

    private void setupTypeList() {
        FeedbackTagAdapter2 typeadapter = new FeedbackTagAdapter2(this, allType);
        flowLayout_view_type.setAdapter(typeadapter);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Wraps mContentView in LoadSir with the loading view as default, sets the title, then
        // fills the page from the Intent data.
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
        fillDetailViews();
    }



    @Override
    public void onClick(View v) {

    }

    /**
     * Opens PhotoActivity with the whole image list whatever position was tapped; the cast needs
     * img_list to be an ArrayList at run time.
     */
    @Override
    public void onItemClickListener(Object data, int position) {

        Intent intent=new Intent(this, PhotoActivity.class);
        intent.putStringArrayListExtra("images", (ArrayList<String>) dataBean.img_list);
        startActivity(intent);


    }
}
