package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.lorrerio.stubs.maps.WebMercator;

/** Stand-in for Huawei HMS Map Kit `CameraUpdate`: a camera move as the code asked for it. */
public final class CameraUpdate {
    public final LatLng target;
    public final Float zoom;
    public final LatLngBounds bounds;
    public final int width, height, padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    CameraPosition applyTo(CameraPosition current, int mapWidth, int mapHeight) {
        if (bounds != null) {
            int w = width > 0 ? width : mapWidth, h = height > 0 ? height : mapHeight;
            return new CameraPosition(bounds.getCenter(), WebMercator.fitZoom(bounds.southwest.latitude,
                    bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude, w, h, padding));
        }
        // A zoom is kept as given here, with no clamp to the map's zoom limits as in Map Kit, so
        // zoomTo(30) leaves the camera at 30.
        return new CameraPosition(target != null ? target : current.target, zoom != null ? zoom : current.zoom);
    }
}
