/*
 * Converts points using only the camera's target and zoom, while the real projection also applies
 * tilt and bearing.
 */
package com.google.android.libraries.maps;

import android.graphics.Point;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.lorrerio.stubs.maps.WebMercator;

/** Stand-in for Google Maps SDK v3 beta `Projection`: screen pixels to coordinates and back for the current camera. */
public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        double[] p = WebMercator.toScreen(location.latitude, location.longitude, camera.target.latitude, camera.target.longitude, camera.zoom, width, height);
        return new Point((int) Math.round(p[0]), (int) Math.round(p[1]));
    }

    public LatLng fromScreenLocation(Point point) {
        double[] c = WebMercator.fromScreen(point.x, point.y, camera.target.latitude, camera.target.longitude, camera.zoom, width, height);
        return new LatLng(c[0], c[1]);
    }
}
