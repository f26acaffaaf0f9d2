/* Replacement for YImagePicker (com.ypx.imagepicker): only the members this app calls. Picking goes through the system picker. */
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * Shows the image at position of the list; the user may delete it. The listener gets the list
     * as it stands when the preview closes.
     */
    public static void preview(Activity activity, IPickerPresenter presenter, ArrayList<ImageItem> imageList,
                               int position, final OnImagePickCompleteListener listener) {
        if (activity == null || imageList == null || position < 0 || position >= imageList.size()) {
            return;
        }
        final ArrayList<ImageItem> result = new ArrayList<>(imageList);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        if (presenter != null) {
            presenter.displayImage(imageView, result.get(position), 0, false);
        }
        new AlertDialog.Builder(activity)
                .setView(imageView)
                .setNegativeButton("Delete", (dialog, which) -> result.remove(position))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    if (listener != null) {
                        listener.onImagePickComplete(result);
                    }
                })
                .show();
    }
}
