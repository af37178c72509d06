package com.google.android.libraries.maps;

/** Stand-in for Google Maps SDK v3 beta `UiSettings`. */
public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }
}
