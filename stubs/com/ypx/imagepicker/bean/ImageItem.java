/* Replacement for YImagePicker (com.ypx.imagepicker): only the members this app calls. Picking goes through the system picker. */
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

/** One picked image: its path (file path or uri string), uri and mime type. */
public class ImageItem implements Serializable {
    public String path;
    public String mimeType;
    private String uriPath;

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        if (uriPath != null && !uriPath.isEmpty()) {
            return Uri.parse(uriPath);
        }
        if (path == null || path.isEmpty()) {
            return null;
        }
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path));
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }
}
