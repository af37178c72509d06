package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

/** Stand-in for Huawei HMS Map Kit `BitmapDescriptorFactory`. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap);
    }
}
