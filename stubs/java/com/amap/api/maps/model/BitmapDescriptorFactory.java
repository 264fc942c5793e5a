// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptorFactory): makes marker
// icons (nothing is drawn, so the bitmap is not kept).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
