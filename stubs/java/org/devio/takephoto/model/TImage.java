// Stand-in for TakePhoto (org.devio.takephoto.model): one taken or picked image.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String path) {
        this.originalPath = path;
        this.compressPath = path;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
