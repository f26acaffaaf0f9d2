/*
 * Feeds a list of H5ModulesBean entries into a LoadingListAdapter and renders each one by its
 * numeric type string: 1 as a picture, 2 as styled HTML text, 3 as a video player and 4 as text
 * beside an image. Each holder parses the bean's content with JsonUtils.fromJson2 into a typed
 * object, then hands an image URL to Glide or builds an HTML page for a QWebView. Video thumbnails
 * come from bitmapCache by list position, or are loaded on an io thread and delivered on the main
 * thread.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.DicoverImage;
import com.lanvito.takeoutfood.bean.DicoverImageAndText;
import com.lanvito.takeoutfood.bean.DicoverText;
import com.lanvito.takeoutfood.bean.H5ModulesBean;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.ScreenUtils;
import com.lanvito.takeoutfood.widget.QWebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class DiscoverAdapter extends LoadingListAdapter<H5ModulesBean> {
    /**
     * The same list given to super, kept so that getItemViewType can read each bean's type by
     * position.
     */
    private List<H5ModulesBean> beans;
    /**
     * Thumbnail bitmaps keyed by list position and read by VideoItem.bindData; clearBitmapCache
     * sets this to null.
     */
    HashMap<Integer,Bitmap> bitmapCache = new HashMap<>();

    public DiscoverAdapter(Context context, List<H5ModulesBean> dataList) {
        super(context, dataList);
        this.beans = dataList;
        com.zzhoujay.richtext.RichText.initCacheDir(context);
    }

    /**
     * Maps the value from getItemViewType to a holder: 1 picture, 2 text, 3 video, 4 text and
     * image; any other value returns null.
     */
    @Override
    protected ItemViewBinder<H5ModulesBean> createItemHolder(int viewType) {
        if(viewType==1){
            return new ImageItemView();
        }else if(viewType==3){
            return new VideoItem();
        }else if(viewType==2){
            return new TextItem();
        }else if(viewType==4){
            return new TextAndImageItem();
        }
        return null;
    }
    /**
     * Empties the thumbnail map and then drops it; a later call does nothing because of the null
     * check.
     */
    public void clearBitmapCache(){
        if(bitmapCache!=null){
            bitmapCache.clear();
            bitmapCache = null;
        }
    }
    /**
     * Parses the bean's type string, so "3" gives 3 and a VideoItem; a null or non-numeric type
     * makes Integer.parseInt throw.
     */
    @Override
    public int getItemViewType(int position) {
        return Integer.parseInt(beans.get(position).type);
    }

    public class ImageItemView extends ItemViewBinder<H5ModulesBean>{
        @BindView(R.id.mImage)
        ImageView mImage;
        @Override
        protected int getLayoutId() {
            return R.layout.item_discovery_picture;
        }

        @Override
        public void bindData(H5ModulesBean item, int position) {
            // item.content is turned into a String and parsed into a DicoverImage with the Type
            // that DiscoverImageToken supplies.
            DicoverImage dicoverImage = (DicoverImage) JsonUtils.fromJson2(item.content.toString(),new DiscoverImageToken(this).getType());
            // Glide centre-crops the image into mImage, shows card_icon_default if the load fails,
            // and caches the source data on disk.
            DrawableRequestBuilder request = Glide.with(context).load(dicoverImage.src);
            request.centerCrop();
            request.error(R.drawable.card_icon_default);
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            request.into(mImage);
        }
    }
    public class TextItem extends ItemViewBinder<H5ModulesBean>{

        @BindView(R.id.tv_text)
        QWebView tv_text;
        @BindView(R.id.mRootView)
        RelativeLayout mRootView;

        @Override
        protected int getLayoutId() {
            return R.layout.item_discover_text;
        }

        @Override
        public void bindData(H5ModulesBean item, int position) {

            // The padding is reset on every bind because holders are reused; spacing comes from
            // the padding in the HTML instead.
            mRootView.setPadding(0,0,0,0);
            DicoverText dicoverText = (DicoverText) JsonUtils.fromJson2(item.content.toString(),new DiscoverTextType(this).getType());
            // The web view background is made transparent with zero alpha, so only the paragraph's
            // bg_color shows.
            tv_text.setBackgroundColor(Color.TRANSPARENT);
            tv_text.getBackground().setAlpha(0);
            String data = buildTextHtml(dicoverText);
            tv_text.loadDataWithBaseURL(null,data, "text/html", "utf-8", null);
        }
    }
    /**
     * Uses ch_content when LocaleUtils reports Chinese and en_content otherwise, turns newlines
     * into <br>, and wraps the text in one styled <p>.
     */
    private String buildTextHtml(DicoverText text){
        String content = LocaleUtils.isChineseLanguage()? text.ch_content: text.en_content;
        String is_inline = "";
        // Only an is_inline of exactly "true" adds the single-line ellipsis rules; any other
        // value, null included, adds nothing.
        if(TextUtils.equals("true",text.is_inline)){
            is_inline = ";white-space: nowrap;text-overflow: ellipsis;overflow: hidden;word-break: break-all";
        }
        String temp = content.replaceAll("\n","<br>");
        // Example: font_size "14px", bg_color "ffffff" and padding "8" give font-size:14px,
        // background-color:#ffffff and padding:8px.
        String paragraph = "<p style=\"font-size:"+text.font_size+"; width:100%;max-width:"+ScreenUtils.getScreenWidth(context)+";margin:0px;background-color:#"+text.bg_color+";padding:"+text.padding+"px;color:#"+text.font_color+";font-weight:"+text.font_weight+";font-style:"+text.font_style+";" +
                "text-decoration:"+text.text_decoration+is_inline+";text-align:"+text.text_align+"\"> "+temp+"</p>";
        // The viewport fixes the page to the device width and blocks zoom; the style caps images
        // at full width and removes paragraph margins.
        String header = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ";
        String style = "<style> img{max-width:100%;width:auto !important;height:auto !important;min-height:10px;} p{margin-top:0 !important;margin-bottom:0 !important;}</style>";
        String html = "<html>"+header+style+"</head>";
        html+="<body style='margin:0;padding:0'>"+paragraph+"</body></html>";
        return html;
    };

    public class TextAndImageItem extends ItemViewBinder<H5ModulesBean>{

        @BindView(R.id.tv_text)
        QWebView tv_text;
        @BindView(R.id.mRootView)
        LinearLayout mRootView;
        @BindView(R.id.mImageView)
        ImageView mImageView;

        @Override
        protected int getLayoutId() {
            return R.layout.item_mic_layout;
        }

        @Override
        public void bindData(H5ModulesBean item, int position) {
            DicoverImageAndText dicoverText = (DicoverImageAndText) JsonUtils.fromJson2(item.content.toString(),new DiscoverImageTextToken(this).getType());
            mRootView.setBackgroundColor(Color.TRANSPARENT);
            tv_text.setBackgroundColor(Color.TRANSPARENT);
            tv_text.getBackground().setAlpha(0);
            String data = buildTextAndImageHtml(dicoverText);
            tv_text.loadDataWithBaseURL(null,data, "text/html", "utf-8", null);
            // bg_color is applied to the root only when it is non-empty and has no leading #:
            // "ff0000" becomes Color.parseColor("#ff0000"), while "#ff0000" is skipped.
            if(!TextUtils.isEmpty(dicoverText.bg_color) && !dicoverText.bg_color.startsWith("#")){
                mRootView.setBackgroundColor(Color.parseColor("#"+dicoverText.bg_color));
            }
            // padding is a plain integer used on all four sides; Integer.parseInt throws if it is
            // not numeric.
            if(!TextUtils.isEmpty(dicoverText.padding)){
                int pd = Integer.parseInt(dicoverText.padding);
                mRootView.setPadding(pd,pd,pd,pd);
            }else{
                mRootView.setPadding(0,0,0,0);
            }
            // font_picture_padding then replaces only the right padding: padding "10" with
            // font_picture_padding "4" ends as (10,10,4,10), and with padding empty it ends as
            // (0,0,4,0).
            if(!TextUtils.isEmpty(dicoverText.font_picture_padding)){
                int pd = Integer.parseInt(dicoverText.font_picture_padding);
                mRootView.setPadding(mRootView.getPaddingLeft(),mRootView.getPaddingTop(),pd,mRootView.getPaddingBottom());
            }else if(TextUtils.isEmpty(dicoverText.padding)){
                mRootView.setPadding(0,0,0,0);
            }
            DrawableRequestBuilder request = Glide.with(context).load(dicoverText.src);
            request.centerCrop();
            request.error(R.drawable.card_icon_default);
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            request.into(mImageView);
        }
    }

    /**
     * Builds the same page shape as buildTextHtml but with no max-width or padding in the
     * paragraph, since bindData pads the root layout instead.
     */
    private String buildTextAndImageHtml(DicoverImageAndText text){
        String content = LocaleUtils.isChineseLanguage()? text.ch_content: text.en_content;
        String is_inline = "";
        if(TextUtils.equals("true",text.is_inline)){
            is_inline = ";white-space: nowrap;text-overflow: ellipsis;overflow: hidden;word-break: break-all";
        }else{
            // When the text is not inline, it is clamped to two lines with an ellipsis through the
            // WebKit line-clamp rules.
            is_inline = ";text-overflow: -o-ellipsis-lastline;overflow: hidden;text-overflow: ellipsis;display: -webkit-box;-webkit-line-clamp: 2;line-clamp: 2;-webkit-box-orient: vertical";
        }
        String temp = content.replaceAll("\n","<br>");
        String paragraph = "<p style=\"font-size:"+text.font_size+"; width:100%;background-color:#"+text.bg_color+";color:#"+text.font_color+";font-weight:"+text.font_weight+";font-style:"+text.font_style+";" +
                "text-decoration:"+text.text_decoration+is_inline+";text-align:"+text.text_align+"\"> "+temp+"</p>";

        String header = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ";
        String style = "<style> img{max-width:100%;width:auto !important;height:auto !important;min-height:10px;} p{margin-top:0 !important;margin-bottom:0 !important;}</style>";
        String html = "<html>"+header+style+"</head>";
        html+="<body style='margin:0;padding:0'>"+paragraph+"</body></html>";
        return html;
    };

    //-html5标签中的视频视频。
    public class VideoItem extends ItemViewBinder<H5ModulesBean>{
        @BindView(R.id.videoplayer)
        JzvdStd videoPlayer;
        final DiscoverAdapter outerAdapter = DiscoverAdapter.this;

        @Override
        protected int getLayoutId() {
            return R.layout.item_discover_video;
        }

        /**
         * Passes src to the player, records the list position on it, then fills the thumbnail from
         * bitmapCache or from a background load.
         */
        @Override
        public void bindData(H5ModulesBean item, int positionInList) {
            DicoverImage dicover = (DicoverImage) JsonUtils.fromJson2(item.content.toString(),new DiscoverImageType(this).getType());
            videoPlayer.setUp(dicover.src, "", 0);
            videoPlayer.positionInList = positionInList;
            //耗时操作避免页面卡顿。
            if(bitmapCache.containsKey(positionInList)){
                // A cached bitmap for this position is shown at once, without touching the video.
                Bitmap bitmap = bitmapCache.get(positionInList);
                videoPlayer.thumbImageView.setImageBitmap(bitmap);
            }else{
                // Otherwise VideoFrameSubscriber runs on the io scheduler and VideoFrameObserver
                // receives its result on the main thread, where view updates are allowed.
                Observable.create(new VideoFrameSubscriber(this, dicover))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new VideoFrameObserver(this, positionInList));
            }

        }
    }
}
