/* Replacement for YImagePicker (com.ypx.imagepicker): only the members this app calls. Picking goes through the system picker. */
package com.ypx.imagepicker.views;

import java.io.Serializable;

/** Colours and views of the picker's screens, as the presenter sets them. */
public class PickerUiConfig implements Serializable {
    /**
     * These values are only stored: this stub has no getters, so nothing reads them, whereas the
     * library's picker screens read them to colour and lay out their views.
     */
    private int themeColor;
    private boolean showStatusBar;
    private int statusBarColor;
    private int pickerBackgroundColor;
    private int singleCropBackgroundColor;
    private int previewBackgroundColor;
    private int folderListOpenDirection;
    private int folderListOpenMaxMargin;
    private int cropViewBackgroundColor;
    private PickerUiProvider pickerUiProvider = new PickerUiProvider();

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setPickerBackgroundColor(int pickerBackgroundColor) {
        this.pickerBackgroundColor = pickerBackgroundColor;
    }

    public void setSingleCropBackgroundColor(int singleCropBackgroundColor) {
        this.singleCropBackgroundColor = singleCropBackgroundColor;
    }

    public void setPreviewBackgroundColor(int previewBackgroundColor) {
        this.previewBackgroundColor = previewBackgroundColor;
    }

    public void setFolderListOpenDirection(int folderListOpenDirection) {
        this.folderListOpenDirection = folderListOpenDirection;
    }

    public void setFolderListOpenMaxMargin(int folderListOpenMaxMargin) {
        this.folderListOpenMaxMargin = folderListOpenMaxMargin;
    }

    public void setCropViewBackgroundColor(int cropViewBackgroundColor) {
        this.cropViewBackgroundColor = cropViewBackgroundColor;
    }

    public void setPickerUiProvider(PickerUiProvider pickerUiProvider) {
        this.pickerUiProvider = pickerUiProvider;
    }
}
