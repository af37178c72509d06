package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Point;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.Projection;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for android-maps-utils (v3 beta flavour) `DefaultClusterRenderer`: items within 100 dp of one
 * another on screen, four or more of them, become one cluster marker titled with their count; every other
 * item gets its own marker, set up by {@link #onBeforeClusterItemRendered}.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int MIN_CLUSTER_SIZE = 4;
    private final GoogleMap map;
    private final float clusterDistancePx;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final List<Marker> clusterMarkers = new ArrayList<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        this.clusterDistancePx = 100 * context.getResources().getDisplayMetrics().density;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {}

    public Marker getMarker(T item) {
        return itemMarkers.get(item);
    }

    /** The item a marker stands for, or null for a cluster marker or a foreign one. */
    public T getClusterItem(Marker marker) {
        for (Map.Entry<T, Marker> entry : itemMarkers.entrySet()) if (entry.getValue() == marker) return entry.getKey();
        return null;
    }

    /** Called by the cluster manager. */
    public void render(List<T> items) {
        // Synchronous here: markers are replaced before render returns, while the library clusters
        // and draws on background threads with animation.
        for (Marker marker : itemMarkers.values()) marker.remove();
        for (Marker marker : clusterMarkers) marker.remove();
        itemMarkers.clear();
        clusterMarkers.clear();
        Projection projection = map.getProjection();
        List<T> left = new ArrayList<>(items);
        while (!left.isEmpty()) {
            Point centre = projection.toScreenLocation(left.get(0).getPosition());
            List<T> near = new ArrayList<>();
            for (T item : left) {
                Point p = projection.toScreenLocation(item.getPosition());
                // Straight-line screen distance from the first remaining item; the library groups
                // items by a square span around each item instead.
                if (Math.hypot(p.x - centre.x, p.y - centre.y) <= clusterDistancePx) near.add(item);
            }
            if (near.size() >= MIN_CLUSTER_SIZE) {
                left.removeAll(near);
                double lat = 0, lng = 0;
                for (T item : near) { lat += item.getPosition().latitude; lng += item.getPosition().longitude; }
                // Placed at the mean of its items; the library puts a cluster at the position of
                // the item it grew from.
                clusterMarkers.add(map.addMarker(new MarkerOptions()
                        .position(new LatLng(lat / near.size(), lng / near.size())).title(String.valueOf(near.size()))));
            } else {
                T item = left.remove(0);
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                onBeforeClusterItemRendered(item, options);
                itemMarkers.put(item, map.addMarker(options));
            }
        }
    }
}
