package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

/** Stand-in for Google Maps SDK v3 beta `BitmapDescriptorFactory`. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    /**
     * Works before map initialisation, unlike the SDK, which throws.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap);
    }
}
