package com.huawei.hms.location;

import android.location.Location;
import java.util.List;

/** Stand-in for Huawei HMS Location Kit `LocationResult`: the locations of one update, newest last. */
public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() { return locations; }
    public Location getLastLocation() { return locations.isEmpty() ? null : locations.get(locations.size() - 1); }
}
