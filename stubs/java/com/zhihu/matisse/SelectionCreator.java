// Stand-in for Matisse (com.zhihu.matisse): the picker options chain; forResult starts no screen.
package com.zhihu.matisse;

import com.zhihu.matisse.engine.impl.GlideEngine;

public final class SelectionCreator {
    SelectionCreator() {
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    /**
     * Any value is accepted and dropped here; Matisse stores it and throws
     * IllegalArgumentException when it is below one.
     */
    public SelectionCreator maxSelectable(int max) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    /** No picker screen exists in this stand-in: nothing is started. */
    public void forResult(int requestCode) {
    }
}
