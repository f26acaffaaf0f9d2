/*
 * Supplies the picker's view components. Every getter defers to PickerUiProvider's default, except
 * the media item view, which is given a dark gray background. The presenter is passed in by
 * WXImgPickerPresenter.getUiConfig.
 */
package com.lanvito.takeoutfood.listener;

import android.content.Context;
import android.graphics.Color;

import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;

class WXPickerUiProvider extends PickerUiProvider {

    /**
     * Set once at construction from the presenter that builds this provider.
     */
    final WXImgPickerPresenter presenter;

    WXPickerUiProvider(WXImgPickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public PickerControllerView getBottomBar(Context context) {
        return super.getBottomBar(context);
    }

    @Override
    public PickerFolderItemView getFolderItemView(Context context) {
        return super.getFolderItemView(context);
    }

    /**
     * 定制媒体文件itemView
     */
    @Override
    public PickerItemView getItemView(Context context) {
        // The cast assumes the default item view is a WXItemView; any other default type would
        // throw ClassCastException here.
        WXItemView itemView = (WXItemView) super.getItemView(context);
        itemView.setBackgroundColor(Color.parseColor("#303030"));
        return itemView;
    }



    @Override
    public PreviewControllerView getPreviewControllerView(Context context) {
        return super.getPreviewControllerView(context);
    }

    @Override
    public SingleCropControllerView getSingleCropControllerView(Context context) {
        return super.getSingleCropControllerView(context);
    }

    @Override
    public PickerControllerView getTitleBar(Context context) {
        return super.getTitleBar(context);
    }
}
