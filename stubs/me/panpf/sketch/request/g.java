/* Replacement for Sketch (me.panpf.sketch): only the members this app calls. */
package me.panpf.sketch.request;

/** DisplayOptions under its obfuscated name. */
public class g {
    boolean decodeGif;
    int loadingImage;
    int errorImage;

    /** setDecodeGifImage(decode) */
    public g a_10(boolean decodeGifImage) {
        this.decodeGif = decodeGifImage;
        return this;
    }

    /** setLoadingImage(res) */
    public g a(int loadingImageRes) {
        this.loadingImage = loadingImageRes;
        return this;
    }

    /** setErrorImage(res) */
    public g b(int errorImageRes) {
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
