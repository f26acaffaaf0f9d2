/* Replacement for YImagePicker (com.ypx.imagepicker): only the members this app calls. Picking goes through the system picker. */
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

/** What the caller asked for: how many images and of which types. */
public class BaseSelectConfig implements Serializable {
    public int maxCount = 9;
    public int columnCount = 4;
    public boolean showCamera;
    public Set<MimeType> mimeTypes = MimeType.ofImage();

    public Set<MimeType> getMimeTypes() {
        return mimeTypes == null ? EnumSet.noneOf(MimeType.class) : mimeTypes;
    }
}
