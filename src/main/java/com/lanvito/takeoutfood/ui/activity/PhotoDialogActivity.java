/*
 * Dialog-styled activity that pages through photos passed in the "photos" serializable extra,
 * using a manually swiped, non-looping banner with an indicator. The close icon and the back key
 * both finish the activity.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.PhotoBannerHolder;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

public class PhotoDialogActivity extends BaseActivity {
    @BindView(R.id.messageClose)
    ImageView messageClose;

    @BindView(R.id.banner_view)
    BannerViewPager bannerView;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // The extra is cast unchecked, so it must be an ArrayList of strings.
        ArrayList<String> images = (ArrayList<String>) getIntent().getSerializableExtra("photos");

        messageClose.setOnClickListener(v -> onBackPressed());

        // Autoplay and looping are off, so the user steps from the first photo to the last. Page
        // taps do nothing.
        bannerView.showIndicator(true)
                .setAutoPlay(false)
                .setIndicatorSliderGap(DensityUtils2.dp2px(5))
                .setCanLoop(false)
                .setIndicatorSliderColor(Color.parseColor("#ffffff"), Color.parseColor("#f38300"))
                .setScrollDuration(1000)
                .setHolderCreator(() -> new PhotoBannerHolder(PhotoDialogActivity.this))
                .setOnPageClickListener((position) -> {})
                .create(images);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_photo_dialog;
    }
}
