package com.huawei.hms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Huawei HMS Map Kit `PolylineOptions`: the points and look of a line. */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color = 0xff000000;
    boolean geodesic;

    public PolylineOptions add(LatLng... points) { this.points.addAll(Arrays.asList(points)); return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }
}
