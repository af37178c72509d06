package com.google.android.libraries.maps;

import android.view.View;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MapStyleOptions;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.lorrerio.stubs.maps.WebMercator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Maps SDK v3 beta `GoogleMap`: a plain model of the map that holds the markers, camera,
 * style and listeners the code sets. Nothing is rendered. A camera move ends at once and reports the camera
 * idle. {@link #clickMarker} and {@link #clickMap} do what a tap on the map surface does, so a test can fire
 * the listeners.
 */
public class GoogleMap {
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnCameraIdleListener { void onCameraIdle(); }

    private final View surface;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private MapStyleOptions mapStyle;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;

    /** The map drawn on a surface view, whose size (once laid out) is the camera's viewport. */
    public GoogleMap(View surface) {
        this.surface = surface;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] added = new Marker[1];
        added[0] = new Marker(options, () -> markers.remove(added[0]));
        markers.add(added[0]);
        return added[0];
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        int[] size = WebMercator.size(surface);
        cameraPosition = update.applyTo(cameraPosition, size[0], size[1]);
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    /** Moves at once: the stand-in has no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public Projection getProjection() {
        int[] size = WebMercator.size(surface);
        return new Projection(cameraPosition, size[0], size[1]);
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }

    public List<Marker> getMarkers() { return Collections.unmodifiableList(new ArrayList<>(markers)); }
    public MapStyleOptions getMapStyle() { return mapStyle; }

    /** A tap on a marker: the listener, or when it does not consume the tap, the info window and camera. */
    public void clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    /** A tap on the map away from markers. */
    public void clickMap(LatLng at) {
        if (mapClickListener != null) mapClickListener.onMapClick(at);
    }
}
