package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Banner;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.PmsShowCaseActivity;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.SchemeRouter;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.holder.ViewHolder;

import org.raphets.roundimageview.RoundImageView;

public class BannerViewBinder implements ViewHolder<Banner> {

    /**
     * Used for analytics, login, intents and Glide; the login listeners read it to start
     * activities once login succeeds.
     */
    Context context;

    public BannerViewBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(View view, Banner data, int position, int size) {
        BannerHolder holder;
        // A tagged view already has a holder, so reusing it keeps the same target and Glide
        // replaces that page's earlier request.
        if (view.getTag() != null) {
            holder = (BannerHolder) view.getTag();
        } else {
            holder = new BannerHolder();
            holder.image = view.findViewById(R.id.item_image_view);
            holder.target = new BannerImageTarget(this, holder);
            view.setTag(holder);
        }
        // The listener is set again on each bind so it captures the current data, not the banner a
        // recycled page showed before.
        holder.image.setOnClickListener(v -> {
            //友盟统计banner
            MobclickAgent.onEvent(context, "Banner_ClickBanner");
            Intent intent = new Intent(context, LanvitoWebViewActivity.class);
            // An empty or null url makes the click do nothing beyond the analytics event already
            // sent.
            if (TextUtils.isEmpty(data.url)) return;
            if (data.url.startsWith("lanvito://")) {
                // Here needLogin 1 always goes through login without checking the current login
                // state; BannerClickLoginListener gets the banner to open it afterwards.
                if (data.needLogin == 1) {
                    LoginManager.getInstance(context).login(null, new BannerClickLoginListener
                            (this, data));
                } else {
                    // "16" is the same fromType value that the other two paths put in their
                    // intents.
                    SchemeRouter.openSchemeUrlFromContext(context, data.url, "16", data.isShare);
                }
            } else if (data.url.contains("/app/act/index.html")) {
                Intent intent1 = new Intent(context, PmsShowCaseActivity.class);
                intent1.putExtra("loadUrl", data.url);
                intent1.putExtra("fromType", "16");
                intent1.putExtra("surl",data.url);
                if (data.shareContext != null) {
                    intent1.putExtra("share_info", data.shareContext);
                }
                intent1.putExtra("is_share", data.isShare);

                // As on the scheme path, login is requested whenever needLogin is 1, whatever
                // UserPrefs says.
                if (data.needLogin == 1) {
                    LoginManager.getInstance(context).login(null, new StartActivityLoginListener(this, intent1));
                } else {
                    context.startActivity(intent1);
                }
            } else {
                intent.putExtra("loadUrl", data.url);
                intent.putExtra("fromType", "16");
                intent.putExtra("web_title", data.name);
                if (data.shareContext != null) {
                    intent.putExtra("share_info", data.shareContext);
                }
                intent.putExtra("is_share", data.isShare);
                intent.putExtra("intent_is_Entry", data.isEEntry);

                // Only this path checks UserPrefs.isLoggedIn, so a signed-in user goes straight to
                // the web page; the built intent is also handed to login.
                if (data.needLogin == 1 && !UserPrefs.isLoggedIn()) {
                    LoginManager.getInstance(context).login(intent, new LoginSuccessIntentListener(this, intent));
                } else {
                    context.startActivity(intent);
                }

                // The url event is sent only on this web path, after the activity start or the
                // login request.
                String url = data.url;
                MobclickAgent.onEvent(context,"HomeClickBanner",url);
            }
        });
        // Loads into the page's one BannerImageTarget, so a load for a recycled page cancels the
        // page's earlier one. The target swaps in bg_bucket_order_none on failure.
        // DiskCacheStrategy.SOURCE caches the downloaded source data.
        DrawableTypeRequest<String> builder = Glide.with(context).load(data.images);
        builder.error(R.drawable.bg_bucket_order_none);
        builder.placeholder(R.drawable.bg_bucket_order_none);
        builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        builder.centerCrop();
        // Integer.MIN_VALUE is Glide's original-size value, so the image is requested at its
        // source size.
        builder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        builder.skipMemoryCache(false);
        builder.into(holder.target);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_image;
    }

    /**
     * Per-page cache kept in the view tag; image and target are set once, when the holder is
     * created.
     */
    static class BannerHolder {
        RoundImageView image;
        BannerImageTarget target;
    }
}
