/*
 * Full-screen gallery that shows a restaurant's images in a banner. It takes the image URLs from
 * the "images" intent extra and an optional title from "restaurantName". Tapping any banner page
 * closes the screen.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.GlideImageLoader;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class PhotoActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected int getContentViewId() {
        // The full-screen window flags are applied whenever the base class asks for the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_photo;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        TitleBarUtils.setBackIcon(this, R.drawable.ic_back);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        String name = getIntent().getStringExtra("restaurantName");
        // An empty or missing name leaves the layout's default text in place.
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        banner.setImageLoader(new GlideImageLoader())   //设置图片加载器
                .setImages(images) //设置图片集合
                .start();      //banner设置方法全部调用完毕时最后调用
        // The position is ignored, so tapping any image finishes the activity.
        banner.setOnBannerListener(position -> finish());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
