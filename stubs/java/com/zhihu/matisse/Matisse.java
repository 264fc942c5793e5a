// Stand-in for Matisse (com.zhihu.matisse): no picker screen exists here, so forResult starts
// nothing; a result Intent carries the picked Uris under EXTRA_RESULT_SELECTION (or as its data)
// and obtainResult reads them back.
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private Matisse() {
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse();
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator();
    }

    /** The picked Uris of a result; empty when the Intent carries none. */
    public static List<Uri> obtainResult(Intent data) {
        // Never null here, and it falls back to getData(); Matisse's obtainResult only reads
        // EXTRA_RESULT_SELECTION and gives null when that is missing.
        List<Uri> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ArrayList<Uri> list = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (list != null) {
            result.addAll(list);
        } else if (data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }
}
