// Stand-in for PictureSelector (com.luck.picture.lib.entity): one picked file, with the crop
// output path when it was cropped.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String cutPath;
    private boolean cut;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Always null: no setter, unlike PictureSelector's LocalMedia.
     */
    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }
}
