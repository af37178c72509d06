package com.google.android.libraries.maps.model;

/** Stand-in for Google Maps SDK v3 beta `Marker`: a plain model of a marker on the map, holding what the code sets. */
public final class Marker {
    private final MarkerOptions options;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowShown;
    private final Runnable onRemove;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.options = options;
        this.icon = options.icon;
    }

    public LatLng getPosition() { return options.position; }
    public String getTitle() { return options.title; }
    public String getSnippet() { return options.snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void remove() { onRemove.run(); }
}
