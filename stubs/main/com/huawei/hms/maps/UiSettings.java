package com.huawei.hms.maps;

/** Stand-in for Huawei HMS Map Kit `UiSettings`. */
public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }
}
