/*
 * Turns a launch-detail reply into a vertical stack of clickable banner images in the
 * order-success screen's ad group. Each reply item is copied into a LaunchBgBean. That bean goes
 * to the image view and to its BannerClickListener, so a tap has the id, share fields and login
 * flag at hand. Each view is sized from the item's declared picture size so it spans the screen
 * less side margins and keeps its aspect ratio. Glide then loads the picture into it and reports
 * to ImageLoadListener.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.bean.LaunchBgBean;
import com.lanvito.takeoutfood.bean.resp.LaunchDetailItem;
import com.lanvito.takeoutfood.bean.resp.LaunchDetailResp;
import com.lanvito.takeoutfood.utils.ResponseObserver;
import com.lanvito.takeoutfood.utils.DensityUtils;
import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.widget.AdvImageVIew;

class AdvertiseObserver extends ResponseObserver<LaunchDetailResp> {
    final OrderSuccessActivity activity;

    AdvertiseObserver(OrderSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LaunchDetailResp launchDetailResp) {
        // Only a zero error code with a non-empty data list rebuilds the banners; any other reply
        // leaves the views already in the group as they are.
        if (launchDetailResp.errorCode == 0 && launchDetailResp != null && !LocaleUtils.isEmptyList(launchDetailResp.data)) {
            // Clearing first keeps a repeated reply from stacking a second copy of every banner.
            activity.mAdbGroup.removeAllViews();
            for (int i = 0; i < launchDetailResp.data.size(); i++) {
                LaunchDetailItem bean = launchDetailResp.data.get(i);
                LaunchBgBean launchBgBean = new LaunchBgBean();
                launchBgBean.id = bean.id;
                launchBgBean.isShare = bean.isShare;
                launchBgBean.name = bean.name;
                launchBgBean.picture = bean.img;
                launchBgBean.shareContext = bean.shareContext;
                launchBgBean.shareUrl = bean.url;
                launchBgBean.needLogin = bean.needLogin;
                launchBgBean.isEEntry = bean.isEEntry;
                // When the size string parses, size holds width then height; when it yields null,
                // w and h stay 0 and the view keeps wrap-content sizing.
                int[] size = BitmapUtils.parseSizeString(bean.pictureSize);
                int w = 0;
                int h = 0;
                if (size != null) {
                    w = size[0];
                    h = size[1];
                }
                AdvImageVIew imageView = new AdvImageVIew(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (size != null) {
                    // Banner width is the screen width less 18dp on each side.
                    int width = ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 18) * 2;
                    layoutParams.width = width;
                    // Height keeps the picture's aspect ratio: for a 1044px width and a 750x300
                    // picture the ratio is 2.5, giving a height of 417px.
                    layoutParams.height = (int) (width / ((float) w / h));
                }
                if (i > 0) {
                    // Only banners after the first get a 10dp gap above them.
                    layoutParams.topMargin = DensityUtils.dp2px(activity, 10);
                }
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setClickItem(launchBgBean);
                activity.mAdbGroup.addView(imageView);
                imageView.setOnClickListener(new BannerClickListener(this, launchBgBean));
                DrawableRequestBuilder requestBuilder = Glide.with(activity).load(bean.img);
                requestBuilder.centerCrop();
                // Integer.MIN_VALUE is Glide's original-size marker, so the picture is decoded at
                // its own dimensions and FIT_XY stretches it into the computed bounds.
                requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                requestBuilder.listener(new ImageLoadListener(this));
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                requestBuilder.into(imageView);
            }
        }
    }
}
