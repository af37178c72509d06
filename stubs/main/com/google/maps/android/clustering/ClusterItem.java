package com.google.maps.android.clustering;

import com.google.android.libraries.maps.model.LatLng;

/** Stand-in for android-maps-utils (v3 beta flavour) `ClusterItem`: one item a cluster manager places. */
public interface ClusterItem {
    LatLng getPosition();
    String getTitle();
    String getSnippet();
}
