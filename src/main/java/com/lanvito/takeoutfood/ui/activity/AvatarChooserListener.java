/*
 * Handles the two choices of the avatar dialog for PersonalActivity: picking from the album or
 * taking a photo. The album path opens a single-image picker that leaves out GIFs and completes on
 * the first tap. It then feeds the picked file to Luban, where NonGifImageFilter2 decides which
 * files get compressed and ImageCompressListener receives the result. The camera path goes through
 * activity.apply.takePhoto, and cancelling does nothing.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.listener.WXImgPickerPresenter;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;

import top.zibin.luban.Luban;

class AvatarChooserListener implements DialogUtils.OnShareOptionListener {
    final PersonalActivity activity;

    AvatarChooserListener(PersonalActivity activity) {
        this.activity = activity;
    }

    /**
     * Album option: logs the choice first, then opens the picker.
     */
    @Override
    public void onWeChatSend() {
        MobclickAgent.onEvent(activity.getApplicationContext(), "Avatar_ChooseFromAlbum");
        ImagePicker.withMulti(new WXImgPickerPresenter())//指定presenter
                .setMaxCount(1)//设置选择的最大数
                .setColumnCount(4)//每行显示个数
                .mimeTypes(MimeType.ofImage())//设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)//显示拍照按钮
                .setPreview(false)   //是否开启预览功能
                .setSinglePickWithAutoComplete(true)
                .setOriginal(true)//显示原图
                .setDefaultOriginal(false)//默认原图
                .setSelectMode(0)//选择模式
                .setLastImageList(null)//已选中的照片地址， 用于回显选中状态
                .showCameraOnlyInAllMediaSet(false)//当mimeTypes为ofAll()时，拍照是否只在All页显示
                .setShieldList(null)
                .pick(activity, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // 处理选择完成的结果
                        Luban.Builder builder = Luban.with(activity);
                        // Only the first item is read; with setMaxCount(1) the list holds the one
                        // picked image.
                        builder.load(StorageUtils.getImageFile(items.get(0), activity));
                        // Luban leaves files under 30 KB uncompressed.
                        builder.ignoreBy(30);

                        builder.filter(new NonGifImageFilter2(AvatarChooserListener.this));
                        builder.setCompressListener(new ImageCompressListener(AvatarChooserListener.this));
                        builder.launch();
                    }
                });
    }

    @Override
    public void onMomentsShare() {
        MobclickAgent.onEvent(activity.getApplicationContext(), "Avatar_TakePhoto");
        // The photo flow is run by the activity's helper, so the result arrives through the
        // activity rather than this listener.
        activity.apply.takePhoto(activity);
    }

    @Override
    public void onShareCancel() {

    }
}
