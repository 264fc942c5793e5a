/*
 * Carries a picture list and a start index to the picture viewer under one fixed path.
 */
package com.torroria.common.router;

import com.scx.base.router.RouterPath;

import java.util.List;

/**
 * Route to the full-screen picture viewer: the picture URLs (sent as a String ArrayList) and the
 * index of the one to show first.
 */
public class ScanPictureRouterPath extends RouterPath<ScanPictureRouterPath> {

    public static final String PATH = "/common/picture/scan_picture";

    public ScanPictureRouterPath(List<String> pictures, int position) {
        super(pictures, position);
    }

    @Override
    public String[] getParamsKeyArray() {
        // Keys pair with the constructor arguments by position, and ScanPictureActivity reads
        // these same names.
        return new String[]{"pictures", "position"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
