/*
 * Shows details of the restaurant held in OrderContext: an optional video with its thumbnail, a
 * round logo, name and description, a horizontal image strip that opens a photo screen, a call row
 * and one hours-and-address row per branch. onActivityCreate fills everything once from that
 * shared restaurant object, and later handlers read the same object back from the field. The title
 * bar starts fully transparent over a header image, and onScrollChange fades its background in as
 * the page scrolls toward the name label. Once the page scrolls past the label, the title switches
 * to the restaurant name and the back icon to its non-white variant. Video playback is released on
 * pause.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.lanvito.takeoutfood.adapter.RestImageAdapter;
import com.lanvito.takeoutfood.bean.BranchRestaurant;
import com.lanvito.takeoutfood.bean.Restaurant;
import com.lanvito.takeoutfood.bean.RestaurantVideo;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.OrderContext;
import com.lanvito.takeoutfood.utils.ScreenUtils2;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideCircleTransform;
import com.lanvito.takeoutfood.widget.MuitTextView;
import com.lanvito.takeoutfood.widget.SpaceItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.lanvito.takeoutfood.R;

import java.util.ArrayList;

public class RestaurantInfoActivity extends BaseActivity  implements View.OnClickListener,NestedScrollView.OnScrollChangeListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.video_play)
    FrameLayout videoPlay;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.video_player)
    JzvdStd videoPlayer;
    @BindView(R.id.main_title)
    RelativeLayout mainTitle;
    @BindView(R.id.iv_title_bg)
    ImageView ivTitleBg;
    @BindView(R.id.mTextView)
    MuitTextView mMuitTextView;
    private RestImageAdapter Adapter;
    private Restaurant resturant;
    private String branchId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_restaurant_info;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "RestaurantInfo");
        // Zero alpha here matches the scrollY <= 0 state in onScrollChange, so the bar looks the
        // same before any scroll event arrives.
        mainTitle.getBackground().setAlpha(0);
        TitleBarUtils.setBackIcon(this, R.drawable.arrow_left_lanvito_white);
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) ivTitleBg.getLayoutParams();
        // Grows the header background by the status bar height so it also covers the area under
        // the status bar.
        layout.height += ScreenUtils2.getStatusBarHeight(this);
        scrollView.setOnScrollChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        // The horizontal image strip does not take part in nested scrolling with the outer
        // NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        // The restaurant comes from the shared OrderContext, not from the intent, and may be null;
        // every use in this method is guarded.
        resturant = OrderContext.getRestaurant();
        branchId = getIntent().getStringExtra("branchId");
        RestaurantVideo video = resturant != null ? resturant.restaurantVideo : null;
        // The video frame is shown only when a restaurant, its video object and a non-empty video
        // path all exist; otherwise the frame is removed from layout.
        if (video != null && !TextUtils.isEmpty(video.restaurantVideoPath)) {
            videoPlay.setVisibility(View.VISIBLE);
            videoPlayer.setUp(resturant.restaurantVideo.restaurantVideoPath, "");
            // With no thumbnail path, the bundled default restaurant image is used as the player's
            // thumbnail.
            if (TextUtils.isEmpty(resturant.restaurantVideo.restaurantVideoImgPath)) {
                Glide.with(this)
                        .load(R.drawable.restaurant_default_icon).asBitmap()
                        .into(videoPlayer.thumbImageView);
            } else {
                Glide.with(this)
                        .load(resturant.restaurantVideo.restaurantVideoImgPath).asBitmap()
                        .into(videoPlayer.thumbImageView);
            }

        } else {
            videoPlay.setVisibility(View.GONE);
        }
        evaluator = new ArgbEvaluator();
        tvLicense.setOnClickListener(this);
        mMuitTextView.setOnClickListener(this);
        TitleBarUtils.bindBackButton(this);
        if (resturant != null) {
            // A branchType of 1 selects the branch wording; the same test picks the title in
            // onScrollChange and the call label below.
            if (resturant.branchType == 1) {
                TitleBarUtils.setTitle(this, R.string.title_activity_branch_restaurant);
            } else {
                TitleBarUtils.setTitle(this, R.string.title_activity_restaurant_info);
            }
            // Two leading tab characters indent the first line of the description.
            tvDesc.setText("\t\t" + resturant.blurb);
            tvName.setText(resturant.rest);
            // Loads the logo with a circular transform and center crop, falling back to the
            // default icon if loading fails.
            DrawableRequestBuilder requestBuilder = Glide.with(this)
                    .load(resturant.logo);
            requestBuilder.error(R.drawable.default_icon);
            requestBuilder.transform(new GlideCircleTransform(this));
            requestBuilder.centerCrop();
            requestBuilder.into(ivIcon);
            Adapter = new RestImageAdapter(this, resturant.images);
            Adapter.setOnItemClickListener((v, position) -> {
                // Any tap opens the photo screen with the whole image list and the restaurant
                // name; the tapped position is not passed on.
                if (resturant != null && resturant.images != null && resturant.images.size() > 0) {
                    Intent intent = new Intent(this, PhotoActivity.class);
                    intent.putExtra("restaurantName", resturant.rest);
                    intent.putStringArrayListExtra("images", (ArrayList<String>) resturant.images);
                    startActivity(intent);
                }
            });
            recyclerView.setAdapter(Adapter);
            // The call row is filled and made visible only when a shop phone number exists;
            // otherwise it keeps the visibility set in the layout.
            if (!TextUtils.isEmpty(resturant.shopPhone)) {
                mMuitTextView.setPhoneNum(resturant.shopPhone);
                mMuitTextView.setOnClickListener(this);
                String content = getString(resturant.branchType == 1 ? R.string.call_us_for_branch : R.string.call_us_for_delivery);
                mMuitTextView.setPhoneName(content);
                mMuitTextView.setVisibility(View.VISIBLE);
            }
            // Inflates one hours-and-address row per entry; when the list is reported empty, the
            // whole address section is hidden.
            if (!LocaleUtils.isEmptyList(resturant.viewListBean)) {
                for (BranchRestaurant bean : resturant.viewListBean) {
                    View v = View.inflate(this, R.layout.item_view_hours, null);
                    TextView tvHoursContent = v.findViewById(R.id.tv_hours_content);
                    TextView tvAddressContent = v.findViewById(R.id.tv_address);
                    tvHoursContent.setText(bean.operaingHours);
                    tvAddressContent.setText(bean.address);
                    addressLayout.addView(v);
                }
            } else {
                addressLayout.setVisibility(View.GONE);
            }

        }
        // Starts the page at the top, matching the transparent title state.
        scrollView.scrollTo(0, 0);
    }


    @Override
    public void onBackPressed() {
        // The video player may handle the back press itself; for example it may leave full screen.
        // In that case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_license:
                // Opens the restaurant's license page in the in-app web view.
                LanvitoWebViewActivity.startWebViewActivity(this, resturant.licenseUrl);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.mTextView:
                // Dials the phone number handed to the view in onActivityCreate.
                mMuitTextView.makeCall();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Clears the image strip's child views and detaches its adapter before the activity is
        // torn down.
        recyclerView.removeAllViews();
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    ArgbEvaluator evaluator;

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        String title = "";
        int alpha;
        if (resturant.branchType == 1) {
            title = getString(R.string.title_activity_branch_restaurant);
        } else {
            title = getString(R.string.title_activity_restaurant_info);
        }
        if (scrollY <= 0) {
            alpha = 0;
            TitleBarUtils.setTitle(this, title);
            TitleBarUtils.setBackIcon(this, R.drawable.arrow_left_lanvito_white);
        } else if (scrollY <= tvName.getY()) {
            // The middle branch is reached only when 0 < scrollY <= tvName.getY(), so the float
            // divisor is positive. Example: with the label at y = 400 and scrollY = 100, 100 / 400
            // * 255 = 63.75, truncated to alpha 63.
            alpha = (int) ((scrollY / tvName.getY()) * 255);
            TitleBarUtils.setBackIcon(this, R.drawable.arrow_left_lanvito_white);
            TitleBarUtils.setTitle(this, title);
        } else {
            // Past the name label the bar is fully opaque and shows the restaurant name instead of
            // the generic title.
            alpha = 255;

            TitleBarUtils.setTitle(this, resturant.rest);
            TitleBarUtils.setBackIcon(this, R.drawable.arrow_left_lanvito);
        }
        mainTitle.getBackground().setAlpha(alpha);
    }

}
