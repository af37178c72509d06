package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

/** Stand-in for Huawei HMS Map Kit `BitmapDescriptor`: the image a marker shows, a drawable resource or a bitmap. */
public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource, or 0 for a bitmap. */
    public int getResourceId() {
        return resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
