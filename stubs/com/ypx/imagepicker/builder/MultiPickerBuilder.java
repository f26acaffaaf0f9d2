/* Replacement for YImagePicker (com.ypx.imagepicker): only the members this app calls. Picking goes through the system picker. */
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Collects what the caller asks for, then asks the system picker for images (ACTION_GET_CONTENT)
 * and hands the images it returns, at most maxCount, to the listener. Cancelling returns nothing.
 */
public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final BaseSelectConfig config = new BaseSelectConfig();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        config.maxCount = maxCount;
        return this;
    }

    /**
     * columnCount, like showCamera, is stored in the config but PickFragment never reads it, so
     * the system picker shows its own layout and no camera tile, unlike the library's grid picker.
     */
    public MultiPickerBuilder setColumnCount(int columnCount) {
        config.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        config.mimeTypes = mimeTypes == null ? MimeType.ofImage() : EnumSet.copyOf(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... filter) {
        if (filter != null && !config.getMimeTypes().isEmpty()) {
            Set<MimeType> kept = EnumSet.copyOf(config.getMimeTypes());
            kept.removeAll(Arrays.asList(filter));
            config.mimeTypes = kept;
        }
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        config.showCamera = showCamera;
        return this;
    }

    /**
     * This setter and every one below it down to setVideoSinglePick ignore their argument and only
     * return the builder, whereas the library's builder stores each value in its select config for
     * its own picker screens to use.
     */
    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> lastList) {
        return this;
    }

    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> shieldList) {
        return this;
    }

    public MultiPickerBuilder showCameraOnlyInAllMediaSet(boolean onlyInAll) {
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singleType) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.config = config;
        fragment.listener = listener;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, PickFragment.TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /** A headless fragment that starts the system picker and receives its answer. */
    public static class PickFragment extends Fragment {
        static final String TAG = "ImagePicker.pick";
        private static final int REQUEST = 0x1a2;
        BaseSelectConfig config;
        OnImagePickCompleteListener listener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] types = new String[config.getMimeTypes().size()];
            int i = 0;
            for (MimeType type : config.getMimeTypes()) {
                types[i++] = type.toString();
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxCount > 1);
            startActivityForResult(Intent.createChooser(intent, null), REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) {
                return;
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        add(items, clip.getItemAt(i).getUri());
                    }
                } else {
                    add(items, data.getData());
                }
            }
            // Images past maxCount are dropped from the end of the list without telling the user,
            // whereas the library's picker stops the choice at maxCount and shows the presenter's
            // overMaxCountTip.
            while (items.size() > config.maxCount) {
                items.remove(items.size() - 1);
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (!items.isEmpty()) {
                listener.onImagePickComplete(items);
            }
        }

        private void add(ArrayList<ImageItem> items, Uri uri) {
            if (uri == null) {
                return;
            }
            ImageItem item = new ImageItem();
            item.setUriPath(uri.toString());
            item.path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            if (getActivity() != null) {
                item.mimeType = getActivity().getContentResolver().getType(uri);
            }
            items.add(item);
        }
    }
}
