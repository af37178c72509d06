package com.huawei.hms.maps.model;

import java.util.List;

/** Stand-in for Huawei HMS Map Kit `Polyline`: a line drawn on the map. */
public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() { return options.points; }
    public float getWidth() { return options.width; }
    public int getColor() { return options.color; }
    public boolean isGeodesic() { return options.geodesic; }
}
