// Stand-in for PictureSelector (com.luck.picture.lib.config): the request codes and selection
// modes the app uses, and the extra under which a result Intent carries its media list.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
