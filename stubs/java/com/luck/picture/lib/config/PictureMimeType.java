// Stand-in for PictureSelector (com.luck.picture.lib.config): media kinds and the photo suffix.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
