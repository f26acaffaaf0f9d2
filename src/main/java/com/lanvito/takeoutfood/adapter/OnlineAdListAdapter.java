/*
 * Shows advertisement entries as image rows and routes taps on them. getItemViewType picks a
 * one-picture row unless an entry has more than one picture. Each row sizes its images from the
 * screen width and the entry's pictureSize ratio, shows the sea drawable, then loads the picture
 * through Glide into a custom target. A tap passes the tapped picture to onAdClicked, which opens
 * an app scheme link, a showcase page or a web page, going through LoginManager first when the
 * picture requires login.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.ShareInfo;
import com.lanvito.takeoutfood.bean.resp.OnlineAdListResp;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.PmsShowCaseActivity;
import com.lanvito.takeoutfood.utils.DensityUtils2;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.SchemeRouter;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.raphets.roundimageview.RoundImageView;

public class OnlineAdListAdapter extends LoadingListAdapter<OnlineAdListResp.DataBean> {

    public OnlineAdListAdapter(Context context, List<OnlineAdListResp.DataBean> items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 for more than one picture, else 1; e.g. three pictures give 2, and that row shows
        // only the first two.
        if (items.get(position).pictures.size() > 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Routes in a fixed order: the app scheme prefix first, then the showcase path, then any other
     * URL as a web page, so a scheme link that contains that path still goes to SchemeRouter.
     */
    public void onAdClicked(OnlineAdListResp.DataBean.PicturesBean item) {
        // Used only by the final web-page branch.
        Intent intent = new Intent(context, LanvitoWebViewActivity.class);
        // A picture without a URL does nothing.
        if (TextUtils.isEmpty(item.pictureUrl)) return;
        if (item.pictureUrl.startsWith("lanvito://")) {
            // When needLogin is set, the login flow is started with an AdShareLoginCallback
            // holding this adapter and the picture, instead of routing now.
            if (item.needLogin) {
                LoginManager.getInstance(context).login(null, new AdShareLoginCallback(this, item));
            } else {
                SchemeRouter.openSchemeUrlFromContext(context, item.pictureUrl, "18", item.isShare);
            }
        } else if (item.pictureUrl.contains("/app/act/index.html")) {
            // The showcase page gets the same URL as both loadUrl and surl, plus fromType "18".
            Intent i = new Intent(context, PmsShowCaseActivity.class);
            i.putExtra("loadUrl", item.pictureUrl);
            i.putExtra("fromType", "18");
            i.putExtra("surl", item.pictureUrl);
            ShareInfo shareInfo = item.shareContext;
            // share_info is added only when the entry carries share content.
            if (shareInfo != null) {
                i.putExtra("share_info", shareInfo);
            }
            i.putExtra("is_share", item.isShare);
            if (item.needLogin) {
                // Here too needLogin alone decides; the prepared intent goes to
                // OnlineAdStartCallback.
                LoginManager.getInstance(context).login(null, new OnlineAdStartCallback(this, i));
            } else {
                context.startActivity(i);
            }
        } else {
            intent.putExtra("loadUrl", item.pictureUrl);
            intent.putExtra("fromType", "18");
            intent.putExtra("web_title", item.name);
            ShareInfo shareInfo = item.shareContext;
            if (shareInfo != null) {
                intent.putExtra("share_info", shareInfo);
            }
            intent.putExtra("is_share", item.isShare);
            if (!TextUtils.isEmpty(item.isEEntry)) {
                // Integer.parseInt throws NumberFormatException if isEEntry is not a number.
                intent.putExtra("intent_is_Entry", Integer.parseInt(item.isEEntry));
            }
            // Unlike the other branches, login is skipped when the user is already logged in.
            if (item.needLogin && !UserPrefs.isLoggedIn()) {
                LoginManager.getInstance(context).login(null, new OnlineAdLaunchCallback(this, intent));
            } else {
                context.startActivity(intent);
            }
            // The Umeng event is logged for this branch only, right after starting the page or the
            // login.
            MobclickAgent.onEvent(context, "HomeClickBanner", item.pictureUrl);
        }
    }

    @Override
    protected ItemViewBinder<OnlineAdListResp.DataBean> createItemHolder(int viewType) {
        // Type 1 gets a one-image row; any other value gets the two-image row.
        if (viewType == 1) {
            return new OneItemView();
        } else {
            return new TwoItemView();
        }
    }

    class OneItemView extends ItemViewBinder<OnlineAdListResp.DataBean> {
        final OnlineAdListAdapter outerAdapter = OnlineAdListAdapter.this;
        @BindView(R.id.iv_hotelimg)
        RoundImageView ivImage;

        @Override
        public void bind(OnlineAdListResp.DataBean t, int position) {
            // The image spans the screen width minus 20dp, converted to pixels.
            int width = AutoSizeConfig.getInstance().getScreenWidth() - DensityUtils2.dp2px(context, 20);
            // pictureSize has the form "width*height"
            String[] widthHeightRatio = t.pictureSize.split("\\*");
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first picture is routed on tap.
                    onAdClicked(t.pictures.get(0));
                }
            });

            // Height keeps the ad's aspect ratio, e.g. width 1060px with pictureSize "750*300"
            // gives 1060 / 2.5 = 424px. A size without '*' makes index 1 throw.
            int h = (int) (width / (Float.parseFloat(widthHeightRatio[0]) / Float.parseFloat(widthHeightRatio[1])));
            ViewGroup.LayoutParams lp = ivImage.getLayoutParams();
            lp.height = h;
            lp.width = width;
            ivImage.setLayoutParams(lp);
            // The sea drawable shows until the bitmap arrives and replaces any image left from a
            // reused row.
            ivImage.setImageResource(R.drawable.sea);

            // Requests a bitmap with source and resized data cached on disk, resized to exactly
            // the row's pixel size and center-cropped, with the sea drawable as the error image.
            BitmapTypeRequest<String> glideUrl = Glide.with(context)
                    .load(t.pictures.get(0).picture)
                    .asBitmap();
            glideUrl.error(R.drawable.sea);
            glideUrl.diskCacheStrategy(DiskCacheStrategy.ALL);
            glideUrl.centerCrop();
            glideUrl.override(width, h);
            glideUrl.centerCrop();
            glideUrl.skipMemoryCache(false);
            // The target writes the bitmap straight into the view; it overrides only
            // onResourceReady, so the sea drawable set above stays until a bitmap arrives.
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    ivImage.setImageBitmap(resource);
                }
            };
            glideUrl.into(target);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_online_index_ads;
        }
    }

    class TwoItemView extends ItemViewBinder<OnlineAdListResp.DataBean> {
        final OnlineAdListAdapter adapter = OnlineAdListAdapter.this;
        @BindView(R.id.iv_hotelimg)
        RoundImageView ivImage;

        @BindView(R.id.iv_hotelimg2)
        RoundImageView ivImage2;

        @Override
        public void bind(OnlineAdListResp.DataBean t, int position) {
            // Two images side by side split the screen width minus 30dp, e.g. a 1080px screen with
            // 30dp = 90px gives (1080 - 90) / 2 = 495px each.
            int width = (AutoSizeConfig.getInstance().getScreenWidth() - AutoSizeUtils.dp2px(context, 30)) / 2;
            String[] widthHeightRatio = t.pictureSize.split("\\*");
            // Both images get one height from the entry's single pictureSize ratio.
            int h = (int) (width / (Float.parseFloat(widthHeightRatio[0]) / Float.parseFloat(widthHeightRatio[1])));
            // Each image gets its own listener built from this holder and the entry.
            ivImage.setOnClickListener(new FirstPictureClickListener(this, t));

            ivImage2.setOnClickListener(new SecondPictureClickListener(this, t));

            ViewGroup.LayoutParams lp = ivImage.getLayoutParams();
            lp.height = h;
            lp.width = width;
            ivImage.setLayoutParams(lp);
            ivImage.setImageResource(R.drawable.sea);

            ViewGroup.LayoutParams lp2 = ivImage2.getLayoutParams();
            lp2.height = h;
            lp2.width = width;
            ivImage2.setLayoutParams(lp2);
            ivImage2.setImageResource(R.drawable.sea);

            BitmapTypeRequest<String> glideUrl = Glide.with(context)
                    .load(t.pictures.get(0).picture)
                    .asBitmap();
            glideUrl.error(R.drawable.sea);
            glideUrl.diskCacheStrategy(DiskCacheStrategy.ALL);
            glideUrl.centerCrop();
            glideUrl.override(width, h);
            glideUrl.skipMemoryCache(false);
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    ivImage.setImageBitmap(resource);
                }
            };
            glideUrl.into(target);

            // pictures.get(1) exists here because only entries with more than one picture are
            // given this row type.
            BitmapTypeRequest<String> glideUrl2 = Glide.with(context)
                    .load(t.pictures.get(1).picture)
                    .asBitmap();
            glideUrl2.error(R.drawable.sea);
            glideUrl2.diskCacheStrategy(DiskCacheStrategy.ALL);
            glideUrl2.centerCrop();
            glideUrl2.override(width, h);
            glideUrl2.skipMemoryCache(false);
            SimpleTarget<Bitmap> target2 = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    ivImage2.setImageBitmap(resource);
                }
            };
            glideUrl2.into(target2);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_online_index_ads_two_pic;
        }
    }
}
