package com.huawei.hms.maps.model;

/** Stand-in for Huawei HMS Map Kit `Marker`: a plain model of a marker on the map, holding what the code sets. */
public final class Marker {
    private final MarkerOptions options;
    private BitmapDescriptor icon;
    private float zIndex;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
    }

    public LatLng getPosition() { return options.position; }
    public String getTitle() { return options.title; }
    public String getSnippet() { return options.snippet; }
    public float getRotation() { return options.rotation; }
    public boolean isFlat() { return options.flat; }
    public boolean isClusterable() { return options.clusterable; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
}
