package com.huawei.hms.maps.model;

/** Stand-in for Huawei HMS Map Kit `CameraPosition`: where the camera looks and how close. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
