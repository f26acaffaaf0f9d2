/* Replacement for Sketch (me.panpf.sketch): only the members this app calls. */
package me.panpf.sketch.request;

/** What a display request does beside loading: GIF decoding and the loading and error images. */
public class DisplayOptions {
    boolean decodeGif;
    int loadingImage;
    int errorImage;

    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGif = decodeGifImage;
        return this;
    }

    public DisplayOptions setLoadingImage(int loadingImageRes) {
        this.loadingImage = loadingImageRes;
        return this;
    }

    public DisplayOptions setErrorImage(int errorImageRes) {
        this.errorImage = errorImageRes;
        return this;
    }

    public boolean isDecodeGifImage() {
        return decodeGif;
    }

    public int getLoadingImage() {
        return loadingImage;
    }

    public int getErrorImage() {
        return errorImage;
    }
}
