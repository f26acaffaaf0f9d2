/*
 * Builds WeChat share requests and opens share links from launch beans. A caller creates a
 * ShareContent (both kinds here report the image type) and then calls shareByMedia. A WeChat chat
 * gets a mini-program card; any other media gets a webpage card on the timeline. Either card is
 * sent after Glide loads the content's image URL, or at once when there is none. compressToSize
 * and bitmapToPngBytes can recycle the bitmaps they are given. The helper holds an Activity and
 * its application context until release clears them.
 */
package com.lanvito.takeoutfood.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.LaunchBgBean;
import com.lanvito.takeoutfood.bean.SHARE_MEDIA;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.ui.activity.PmsShowCaseActivity;
import com.lanvito.takeoutfood.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareHelper {

    /**
     * Share type codes, where typeDefault equals typeLink, 1. Only typeImage is acted on by
     * shareByMedia. These are instance fields, so the inner content classes read typeImage from
     * their enclosing helper.
     */
    public final int typeNone = 0;
    public final int typeLink = 1;
    public final int typeWebpage = 2;
    public final int typeImage = 3;
    public final int typeMiniProgram = 4;
    public final int typeVideo = 5;
    public final int typeDefault = typeLink;
    private Activity activity;
    private Context appContext;

    /**
     * context must be an Activity or the cast throws ClassCastException. The application context
     * is kept apart for the WeChat API, Glide and resource calls.
     */
    public ShareHelper(Context context) {
        this.activity = (Activity) context;
        this.appContext = context.getApplicationContext();
    }

    public static void openShareBean(Context context, LaunchBgBean bean, String fromType) {
        if (TextUtils.isEmpty(bean.shareUrl)) {
            return;
        }

        if (bean.shareUrl.startsWith("foodapp://")) {
            SchemeRouter.openSchemeUrl((Activity) context, bean.shareUrl, fromType);
        } else {
            Intent intent;
            // URLs containing /app/act/index.html open PmsShowCaseActivity. Every other URL opens
            // LanvitoWebViewActivity.
            if (!TextUtils.isEmpty((bean.shareUrl)) && bean.shareUrl.contains("/app/act/index.html")) {
                intent = new Intent(context, PmsShowCaseActivity.class);
                intent.putExtra("surl", bean.shareUrl);
                intent.putExtra("loadUrl", bean.shareUrl);
                intent.putExtra("fromType", fromType);
                if (bean.shareContext != null) {
                    intent.putExtra("share_info", bean.shareContext);
                }
                // isShare 1 is passed on as 2; any other value, for example 0 or 2, goes through
                // unchanged.
                int is_share = bean.isShare == 1 ? 2 : bean.isShare;
                intent.putExtra("is_share", is_share);
            } else {
                intent = new Intent(context, LanvitoWebViewActivity.class);
                intent.putExtra("web_title", bean.name);
                intent.putExtra("loadUrl", bean.shareUrl);
                if (bean.shareContext != null) {
                    intent.putExtra("share_info", bean.shareContext);
                }
                intent.putExtra("fromType", fromType);
                int is_share = bean.isShare == 1 ? 2 : bean.isShare;
                intent.putExtra("is_share", is_share);
                intent.putExtra("intent_is_Entry", bean.isEEntry);
            }
            // needLogin 1 with no logged-in user hands the built intent to a LoginRedirectListener
            // for the login flow instead of starting it now.
            if (bean.needLogin == 1 && !UserPrefs.isLoggedIn()) {
                LoginManager.getInstance(context).login(null, new LoginRedirectListener(context, intent));
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Returns a BitmapShareContent. Its thumb can be set later with setThumb, and its path is
     * always null, so its mini-program path is built from the URL.
     */
    public ShareContent createBitmapShareContent(String title, String description, String url, int thumbResId, String imgUrl) {
        return new BitmapShareContent(title, description, url, thumbResId, imgUrl);
    }

    /**
     * Sends a mini-program card to a WeChat chat. The thumbnail is resource when that is non-null;
     * otherwise it is the content's thumb bitmap, and failing that, its thumbResId decoded from
     * resources. The chosen bitmap is recycled by compressToSize, so callers must not draw it
     * afterwards.
     */
    public void shareMiniProgram(ShareHelper.ShareContent shareInfo, Bitmap resource) {
        try {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(appContext, "YOUR_WX_APP_ID", true);
            // 初始化一个WXMiniProgramObject，填充相应的字段
            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
            miniProgram.webpageUrl = shareInfo.getUrl(); // 兼容低版本的网页链接
            String host = ApiClient.retrofit.baseUrl().toString();
            // Every base URL other than this one host gets the preview type.
            if (host.equals("https://api.service.example/")) {
                miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            } else {
                miniProgram.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
            }
            miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            // With no path, the URL is encoded into the h5 page's query, so "?a=b" inside it
            // becomes "%3Fa%3Db". With neither a path nor a URL, path stays unset.
            if(TextUtils.isEmpty(shareInfo.getPath())){
                if(!TextUtils.isEmpty(shareInfo.getUrl())){
                    //open_url需要URL编码
                    miniProgram.path = "/pages/h5/h5?urlh5=" + URLEncoder.encode(shareInfo.getUrl(), "utf-8");//小程序页面路径
                }
            }else{
                //path不需要URL编码
                miniProgram.path = shareInfo.getPath();//小程序页面路径
            }
            // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象，填写标题、描述
            WXMediaMessage message = new WXMediaMessage(miniProgram);
            message.title = shareInfo.getTitle();
            message.description = shareInfo.getDescription();
            if (resource != null) {
                message.setThumbImage(resource);
                // compressToSize caps the thumbnail at 100000 bytes when quality 0 allows it, and
                // recycles the bitmap.
                message.thumbData = ShareHelper.compressToSize(resource, 100000, true);
            } else if (shareInfo.getThumb() != null) {
                message.setThumbImage(shareInfo.getThumb());
                message.thumbData = ShareHelper.compressToSize(shareInfo.getThumb(), 100000, true);
            } else {
                Bitmap thumb = BitmapFactory.decodeResource(appContext.getResources(), shareInfo.getThumbResId());
                message.setThumbImage(thumb);
                message.thumbData = ShareHelper.compressToSize(thumb, 100000, true);
            }
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The clock suffix gives each request its own transaction id.
            req.transaction = appendTimestamp("webpage");
            req.message = message;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req); // 发送数据
        } catch (UnsupportedEncodingException e) {
            // utf-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            e.printStackTrace();
        }
    }

    /**
     * Returns a LinkShareContent. setPath picks a mini-program page; its thumb has no setter and
     * stays null.
     */
    public LinkShareContent createLinkShareContent(String title, String description, String url, int thumbResId, String imgUrl) {
        return new LinkShareContent(title, description, url, thumbResId, imgUrl);
    }


    /**
     * @param srcBitmap 待压缩的图片
     * @param recycle   是否回收带压缩的图片
     * @param maxSize   最大值，单位B
     * @return 压缩得到的Byte数组
     */
    public static byte[] compressToSize(Bitmap srcBitmap, long maxSize, boolean recycle) {
        // try to compress to 100%
        byte[] bitmapBuffer;
        // If quality 100 already fits within maxSize, those bytes are returned as they are.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        if (out.size() <= maxSize) {
            bitmapBuffer = out.toByteArray();
        } else {
            // reuse
            out.reset();
            // compress ration 0
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 0, out);
            // If even quality 0 is not below maxSize, the quality-0 bytes are returned, and they
            // can exceed maxSize.
            if (out.size() < maxSize) {
                // binary search for the quality whose output fits maxSize
                int startRatio = 0;
                int endRatio = 100;
                int ratio = 0;
                // Worked case with maxSize 100000: quality 50 is tried first. If that gives 120000
                // bytes, endRatio becomes 49 and 24 is tried next; if it gives 80000, startRatio
                // becomes 51. The range 0..100 halves each pass, so about seven compressions run
                // at most.
                while (startRatio < endRatio) {
                    ratio = (startRatio + endRatio) / 2;
                    out.reset();
                    srcBitmap.compress(Bitmap.CompressFormat.JPEG, ratio, out);
                    long curSize = out.size();
                    // An exact match stops early and keeps that output.
                    if (curSize == maxSize) {
                        break;
                    }
                    if (curSize > maxSize) {
                        endRatio = ratio - 1;
                    } else {
                        startRatio = ratio + 1;
                    }
                }
                // endRatio equals ratio - 1 only when the last try was too large. Then the image
                // is recompressed at the last quality shown to fit; otherwise the last output is kept.
                ratio = ratio - 1;
                if (endRatio == ratio) {
                    out.reset();
                    srcBitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(startRatio - 1, 0), out);
                }
                bitmapBuffer = out.toByteArray();
            } else {
                bitmapBuffer = out.toByteArray();
            }
        }
        // Recycling comes after every compress call, because each one reads srcBitmap.
        if (recycle && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return bitmapBuffer;
    }

    /**
     * Loads the image URL through Glide without disk caching, sized 200x200, and shares a webpage
     * card when the load ends. The outer check means the inner choice always picks the URL. With
     * no image URL, the card is shared at once with the resource-id thumbnail.
     */
    private void loadThumbAndShare(ShareContent shareInfo, SHARE_MEDIA shareMedia) {
        if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
            com.bumptech.glide.BitmapTypeRequest c = Glide.with(appContext).load(TextUtils.isEmpty(shareInfo.getImageUrl()) ? shareInfo.getThumbResId() : shareInfo.getImageUrl()).asBitmap();
            c.diskCacheStrategy(DiskCacheStrategy.NONE);
            c.override(200, 200);
            c.into(new WebpageShareTarget(this, shareInfo));
        } else {
            shareWebpage(shareInfo, null);
        }
    }

    /**
     * Same flow as loadThumbAndShare, but with Glide's default caching and size, and it ends in
     * shareMiniProgram.
     */
    public void loadMiniProgramThumb(ShareContent shareInfo) {
        if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
            com.bumptech.glide.BitmapTypeRequest c = Glide.with(appContext).load(TextUtils.isEmpty(shareInfo.getImageUrl()) ? shareInfo.getThumbResId() : shareInfo.getImageUrl()).asBitmap();
            c.into(new MiniProgramShareTarget(this, shareInfo));
        } else {
            shareMiniProgram(shareInfo, null);
        }
    }

    /**
     * Only typeImage content is sent; other types return without sharing. WEIXIN goes to a chat as
     * a mini-program card. Any other media, null included, goes out as a webpage card.
     */
    public void shareByMedia(ShareContent shareInfo, SHARE_MEDIA shareMedia) {
        int shareType = shareInfo.getShareType();
        if (shareType == typeImage) {
            if (shareMedia == SHARE_MEDIA.WEIXIN) {
                loadMiniProgramThumb(shareInfo);
            } else {
                loadThumbAndShare(shareInfo, shareMedia);
            }
        }
    }

    /**
     * A null bitmap uses the confirm drawable. WEIXIN sends to a chat; any other media sends to
     * the timeline.
     */
    public void shareImage(Bitmap bitmap, SHARE_MEDIA shareMedia) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(appContext, WXEntryActivity.wxAppId, true);
        Bitmap imgObj;
        if (bitmap == null) {
            imgObj = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.confirm);
        } else {
            imgObj = bitmap;
        }
        WXImageObject imageObject = new WXImageObject(imgObj);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // Scaling must happen before imgObj is recycled below, and that bitmap may be the caller's
        // own. bitmapToPngBytes then recycles the thumb.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(imgObj, 150, 150, true);
        imgObj.recycle();
        msg.thumbData = bitmapToPngBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("img");
        req.message = msg;
        req.scene = shareMedia == SHARE_MEDIA.WEIXIN ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = "foodapp";

        wxApi.sendReq(req);
    }

    // 质量压缩法
    public static byte[] compressBitmap(Bitmap srcBitmap, int maxKb) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        srcBitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        byte[] bytes = baos.toByteArray();
        // Starts with a PNG. While its size in whole kB exceeds maxKb, it re-encodes as JPEG at
        // quality 100, 90 and so on down to 20; the loop ends once quality reaches 10. For maxKb
        // 31, a 40000-byte result (39 kB) goes round again, and the first result under 32768 bytes
        // ends it. The last encoding is returned even if it is still too large.
        while (bytes.length/1024 > maxKb && quality != 10) {
            baos.reset();
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            bytes = baos.toByteArray();
            quality -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * Drops both context references. Share calls made after this have no context for the WeChat
     * API, Glide or resources.
     */
    public void release() {
        if (activity != null) activity = null;
        if (appContext != null) appContext = null;
    }

    /**
     * A null prefix gives just the milliseconds; otherwise the milliseconds follow the prefix
     * directly.
     */
    private static String appendTimestamp(String transaction) {
        return transaction == null ? String.valueOf(System.currentTimeMillis()) : transaction + System.currentTimeMillis();
    }

    /**
     * PNG ignores the quality value and is lossless, so the size is not limited. The bitmap is
     * recycled only after encoding, when its bytes are already in the stream.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle) {
            bitmap.recycle();
        }

        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void shareWebpage(ShareContent shareInfo, Bitmap resource) {
        // Unlike the other senders, this uses the two-argument createWXAPI and a fixed "webpage"
        // transaction with no timestamp.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(appContext, WXEntryActivity.wxAppId);

        WXWebpageObject webpage = new WXWebpageObject();
        // 第一个字段：WXWebpageObject中的webpageUrl，指定了点击微信分享内容后跳转的页面的网址。
        webpage.webpageUrl = shareInfo.getUrl();
        // 第二个字段：WXMediaMessage中的标题
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareInfo.getTitle(); // 标题
        // 第三个字段：WXMediaMessage中分享的描述内容
        msg.description = shareInfo.getDescription(); // 描述
        // 第四个字段：分享内容的缩略图
        if (resource != null) {
            // The loaded bitmap is scaled to 150x150 and then recycled, with bytes kept within a
            // webpage message's 32 kB thumbnail limit by compressBitmap (whole kB, so 31 keeps
            // them under 32,768).
            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 150, 150, true);
            resource.recycle();
            msg.thumbData = compressBitmap(thumbBmp, 31);
        } else {
            // With no loaded bitmap, the thumbnail comes from the content's resource id and is set
            // without a size cap.
            Bitmap thumb = BitmapFactory.decodeResource(appContext.getResources(), shareInfo.getThumbResId());
            msg.setThumbImage(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline; //WXSceneTimeline表示分享到朋友圈
        wxApi.sendReq(req); //调用api接口，发送数据到微信
    }

    /**
     * An inner, non-static class, so instances need an enclosing ShareHelper; the create and build
     * methods supply one. getShareType returns one of the helper's type codes.
     */
    public abstract class ShareContent {

        protected abstract String getUrl();

        protected abstract Bitmap getThumb();

        protected abstract int getThumbResId();

        protected abstract String getTitle();

        protected abstract String getImageUrl();

        protected abstract int getShareType();

        protected abstract String getDescription();

        protected abstract String getPath();
    }

    public class LinkShareContent extends ShareContent {
        private String title;
        private String description;
        private String url;
        private Bitmap thumb;
        private int thumbResId;
        private String imageUrl;
        public String path;

        public LinkShareContent(String title, String description, String url, int thumbResId, String imgUrl) {
            this.title = title;
            this.description = description;
            this.url = url;
            this.thumbResId = thumbResId;
            this.imageUrl = imgUrl;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        protected Bitmap getThumb() {
            return thumb;
        }

        @Override
        protected int getThumbResId() {
            return thumbResId;
        }

        @Override
        protected String getImageUrl() {
            return imageUrl;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected String getPath() {
            return path;
        }

        @Override
        protected String getDescription() {
            return description;
        }

        @Override
        protected int getShareType() {
            return typeImage;
        }
    }

    /**
     * thumb is set only through setThumb. shareMiniProgram prefers it over thumbResId and recycles
     * it after use.
     */
    public class BitmapShareContent extends ShareContent {
        private String title;
        private String description;
        private String url;
        private Bitmap thumb;
        private int thumbResId;
        private String imageUrl;

        public BitmapShareContent(String title, String description, String url, int defResId, String imageUrl) {
            this.title = title;
            this.description = description;
            this.url = url;
            this.thumbResId = defResId;
            this.imageUrl = imageUrl;
        }

        @Override
        protected String getDescription() {
            return description;
        }

        @Override
        protected String getPath() {
            return null;
        }

        @Override
        protected Bitmap getThumb() {
            return thumb;
        }

        @Override
        protected int getThumbResId() {
            return thumbResId;
        }

        @Override
        protected String getImageUrl() {
            return imageUrl;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected int getShareType() {
            return typeImage;
        }

        public void setThumb(Bitmap thumb) {
            this.thumb = thumb;
        }
    }

    /** createBitmapShareContent under the name some callers use. */
    public ShareContent buildBitmapShareContent(String title, String description, String url, int thumbResId, String imgUrl) {
        return createBitmapShareContent(title, description, url, thumbResId, imgUrl);
    }

    /** shareByMedia under the name some callers use. */
    public void share(ShareContent shareInfo, SHARE_MEDIA shareMedia) {
        shareByMedia(shareInfo, shareMedia);
    }

    /** A link card (a mini-program card when it has a path) to a WeChat chat, with the bitmap as its picture. */
    public void shareWithBitmap(ShareContent shareInfo, Bitmap bitmap) {
        shareMiniProgram(shareInfo, bitmap);
    }

    /** createLinkShareContent under the name some callers use. */
    public LinkShareContent buildLinkShareContent(String title, String description, String url, int thumbResId, String imgUrl) {
        return createLinkShareContent(title, description, url, thumbResId, imgUrl);
    }
}
