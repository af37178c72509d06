package com.lorrerio.stubs.maps;

import android.content.res.Resources;
import android.view.View;

/**
 * Stand-in helper shared by the map stand-ins (Huawei Map Kit and Google Maps SDK v3 beta): the camera
 * arithmetic of a Web Mercator map of 256-pixel tiles, so that a camera position, a screen point and a
 * fitted bounds relate to one another as on a real map. Not part of either SDK.
 */
public final class WebMercator {
    public static final float MAX_ZOOM = 21f;
    private static final double TILE = 256.0;

    private WebMercator() {}

    /** World x and y in [0, 1) of a coordinate. */
    public static double[] world(double lat, double lng) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return new double[] {(lng + 180.0) / 360.0, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    /** Screen pixel of a coordinate, with the camera target at the centre of a width x height surface. */
    public static double[] toScreen(double lat, double lng, double targetLat, double targetLng, float zoom, int width, int height) {
        double scale = TILE * Math.pow(2, zoom);
        double[] p = world(lat, lng);
        double[] t = world(targetLat, targetLng);
        return new double[] {width / 2.0 + (p[0] - t[0]) * scale, height / 2.0 + (p[1] - t[1]) * scale};
    }

    /** Coordinate (lat, lng) under a screen pixel. */
    public static double[] fromScreen(double x, double y, double targetLat, double targetLng, float zoom, int width, int height) {
        double scale = TILE * Math.pow(2, zoom);
        double[] t = world(targetLat, targetLng);
        double wx = t[0] + (x - width / 2.0) / scale;
        double wy = t[1] + (y - height / 2.0) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new double[] {lat, wx * 360.0 - 180.0};
    }

    /** The highest zoom at which the bounds fit into the surface less the padding on each side. */
    public static float fitZoom(double south, double west, double north, double east, int width, int height, int padding) {
        double lngSpan = east - west;
        if (lngSpan < 0) lngSpan += 360;
        double latSpan = world(south, 0)[1] - world(north, 0)[1];
        double zx = lngSpan == 0 ? MAX_ZOOM : log2((width - 2.0 * padding) / (TILE * lngSpan / 360.0));
        double zy = latSpan == 0 ? MAX_ZOOM : log2((height - 2.0 * padding) / (TILE * latSpan));
        return (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zx, zy)));
    }

    /** The surface's size once laid out, else the display's. */
    public static int[] size(View surface) {
        if (surface != null && surface.getWidth() > 0 && surface.getHeight() > 0) {
            return new int[] {surface.getWidth(), surface.getHeight()};
        }
        Resources resources = surface != null ? surface.getResources() : Resources.getSystem();
        return new int[] {resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels};
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
