// Stand-in for PictureSelector (com.luck.picture.lib): no picker screen exists here, so opening
// the gallery or camera starts nothing; a result Intent carries the picked media under
// PictureConfig.EXTRA_RESULT_SELECTION and obtainMultipleResult reads it back.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** The media list of a picker result; empty when the Intent carries none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        Serializable list = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (list instanceof List) {
            return new ArrayList<>((List<LocalMedia>) list);
        }
        return new ArrayList<>();
    }
}
