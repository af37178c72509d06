/*
 * Adapts a GoogleMap to the UniversalMap interface by drawing markers either through a
 * ClusterManager or straight onto the map, and by tracking one selected marker at a time. A tap
 * highlights a marker, a second tap on it or a tap on the map clears it, and each change reaches
 * the MapListener by id. Unclustered markers carry their MarkerData in Marker.tag and are restyled
 * by highlightMarker and unhighlightMarker. Clustered items go through MarkerDataClusterRenderer,
 * which keeps its own selection and calls back here to move the camera. GoogleMap holds one click
 * listener of each kind, so whichever of addClusteredMarkers and addUnclusteredMarkers runs last
 * owns the map and marker click listeners.
 */
package com.lorrerio.v2.presentation.common.universalmap

import android.content.Context
import android.graphics.Point
import androidx.core.content.ContextCompat
import com.lorrerio.v2.utils.dpToPx
import com.esky.R
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.libraries.maps.model.MapStyleOptions
import com.google.android.libraries.maps.model.Marker
import com.google.android.libraries.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

/**
 * Map style and toolbar settings are applied as soon as an instance is built, using the default
 * configuration until setConfiguration is called.
 */
class GoogleUniversalMap(
    private val context: Context,
    private val googleMap: GoogleMap,
): UniversalMap {
    /**
     * These generators build the text-marker bitmaps for unclustered markers, and the selected one
     * is tinted in init.
     */
    private val defaultIconGenerator = IconGenerator(context)
    private val selectedIconGenerator = IconGenerator(context)
    /**
     * Stays null until setListener is called, and selection events raised before then are dropped.
     */
    private var mapListener: UniversalMap.MapListener? = null
    /**
     * Holds the one highlighted unclustered marker, or null after a deselect or clear.
     */
    private var selectedMarker: Marker? = null
    /**
     * Wrapping the data lets the marker click handler tell markers added here (tag is this type)
     * from markers drawn by the cluster manager.
     */
    private data class SelectedMarkerData(val data: UniversalMap.MarkerData)
    private var configuration = UniversalMap.MapConfiguration()
    /**
     * Both stay null until addClusteredMarkers runs, and each call replaces them with new
     * instances.
     */
    private var clusterRenderer: MarkerDataClusterRenderer? = null
    private var clusterManager: ClusterManager<GoogleClusterItem>? = null

    /**
     * IconMarker data becomes an item with all three texts null, so the renderer draws it with the
     * library's default icon.
     */
    data class GoogleClusterItem(
        val id: String,
        val markerTitle: String?,
        val infoWindowTitle: String?,
        val infoWindowDescription: String?,
        val coordinates: UniversalMap.Coordinates,
    ): ClusterItem {
        override fun getPosition(): LatLng =
            LatLng(coordinates.lat, coordinates.lng)

        override fun getTitle(): String? = infoWindowTitle

        override fun getSnippet(): String? = infoWindowDescription
    }

    init {
        selectedIconGenerator.setColor(
            ContextCompat.getColor(context, R.color.e_magenta)
        )
        selectedIconGenerator.setTextAppearance(R.style.MarkerSelected)
        defaultIconGenerator.setTextAppearance(R.style.MarkerDefault)
        // Runs after the generators are set up, so the map is styled before any marker is added.
        applyConfiguration()
    }

    /**
     * Serves as both the cluster-item click listener and the map click listener, and keeps its own
     * selectedItem apart from the outer selectedMarker.
     */
    private class MarkerDataClusterRenderer(
        context: Context,
        map: GoogleMap,
        clusterManager: ClusterManager<GoogleClusterItem>,
    ): DefaultClusterRenderer<GoogleClusterItem>(context, map, clusterManager),
       ClusterManager.OnClusterItemClickListener<GoogleClusterItem>,
       GoogleMap.OnMapClickListener {
        interface OnClickListener {
            fun onItemSelected(item: GoogleClusterItem)
            fun onItemDeselected(item: GoogleClusterItem)
        }

        private val defaultIconGenerator = IconGenerator(context)
        private val selectedIconGenerator = IconGenerator(context)
        private var selectedItem: GoogleClusterItem? = null
        private var clickListener: OnClickListener? = null

        init {
            selectedIconGenerator.setColor(
                ContextCompat.getColor(context, R.color.e_magenta)
            )
            selectedIconGenerator.setTextAppearance(R.style.MarkerSelected)
            defaultIconGenerator.setTextAppearance(R.style.MarkerDefault)
        }

        /**
         * getMarker gives null when the item is not currently drawn as its own marker, for example
         * when it is folded into a cluster, and the ?. then skips the icon change.
         */
        private fun applySelectedIcon(item: GoogleClusterItem) {
            getMarker(item)?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    selectedIconGenerator.makeIcon(item.markerTitle)
                )
            )
        }
        private fun applyDefaultIcon(item: GoogleClusterItem) {
            getMarker(item)?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    defaultIconGenerator.makeIcon(item.markerTitle)
                )
            )
        }
        /**
         * The old selection is reset first. Example: A is selected and B is tapped, so A gets the
         * default icon, B gets the magenta icon and onItemSelected(B) fires. Tapping B again
         * resets it, clears selectedItem and fires onItemDeselected(B). Items are matched by id,
         * not by equality.
         */
        private fun onItemTapped(item: GoogleClusterItem) {
            selectedItem?.let { applyDefaultIcon(it) }
            if (selectedItem?.id == item.id) {
                selectedItem = null
                clickListener?.onItemDeselected(item)
            } else {
                applySelectedIcon(item)
                selectedItem = item
                clickListener?.onItemSelected(item)
            }
        }

        /**
         * Only items with a markerTitle get a generated text icon anchored by the generator, and
         * the others keep the default icon.
         */
        override fun onBeforeClusterItemRendered(
            item: GoogleClusterItem,
            markerOptions: MarkerOptions
        ) {
            markerOptions
                .position(LatLng(item.coordinates.lat, item.coordinates.lng))
                .title(item.infoWindowTitle)
                .snippet(item.infoWindowDescription)

            item.markerTitle?.let {
                markerOptions
                    .icon(BitmapDescriptorFactory.fromBitmap(defaultIconGenerator.makeIcon(it)))
                    .anchor(defaultIconGenerator.anchorU, defaultIconGenerator.anchorV)
            }
        }

        /**
         * Returning true marks the click as handled, so the map skips its own default reaction,
         * such as centring on the marker and opening its info window.
         */
        override fun onClusterItemClick(item: GoogleClusterItem): Boolean {
            onItemTapped(item)
            return true
        }

        fun setClickListener(listener: OnClickListener) {
            this.clickListener = listener
        }

        /**
         * This does nothing when no item is selected, so repeated map taps send no deselect
         * events.
         */
        override fun onMapClick(latLng: LatLng) {
            selectedItem?.let {
                applyDefaultIcon(it)
                clickListener?.onItemDeselected(it)
                selectedItem = null
            }
        }
    }

    // Position shifted down on screen by the configured offset, used as the new camera target.
    private fun getOffsetPosition(item: GoogleClusterItem): LatLng {
        // Example: a marker at screen point (300, 800) with an offset of 200 gives (300, 1000).
        // Centring the camera there leaves the marker 200 pixels above the screen centre, and a
        // negative offset moves it below.
        val clickLocationPoint = googleMap.projection.toScreenLocation(item.position)
        val newCameraLocationPoint = Point(
            clickLocationPoint.x,
            clickLocationPoint.y + configuration.selectedMarkerCameraYOffsetInPixels
        )
        return googleMap.projection.fromScreenLocation(newCameraLocationPoint)
    }

    /**
     * When mapStyleResourceId is null, setMapStyle is not called, so any style set earlier stays
     * in place.
     */
    private fun applyConfiguration() {
        configuration.mapStyleResourceId?.let {
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(context, it)
            )
        }
        googleMap.uiSettings.isMapToolbarEnabled = configuration.mapToolbarEnabled
    }

    private fun highlightMarker(marker: Marker) {
        // This needs the marker's tag to be SelectedMarkerData, or the cast in getSelectedData
        // throws. Icon markers switch to their selected resource and open their info window, while
        // text markers get a new magenta bitmap.
        when (val data = getSelectedData(marker).data) {
            is UniversalMap.MarkerData.IconMarker -> {
                marker.setIcon(
                    BitmapDescriptorFactory.fromResource(data.icon.selectedIconResId)
                )
                marker.showInfoWindow()
            }
            is UniversalMap.MarkerData.TextMarker -> {
                marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(selectedIconGenerator.makeIcon(data.markerTitle))
                )
            }
        }
    }
    private fun unhighlightMarker(marker: Marker) {
        // This mirrors highlightMarker, restoring the unselected resource or the default text
        // bitmap and hiding the info window for icon markers.
        when (val data = getSelectedData(marker).data) {
            is UniversalMap.MarkerData.IconMarker -> {
                marker.setIcon(
                    BitmapDescriptorFactory.fromResource(data.icon.unselectedIconResId)
                )
                marker.hideInfoWindow()
            }
            is UniversalMap.MarkerData.TextMarker -> {
                marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(defaultIconGenerator.makeIcon(data.markerTitle))
                )
            }
        }
    }

    /**
     * The cast throws ClassCastException for markers without this tag, such as those drawn by the
     * cluster manager.
     */
    private fun getSelectedData(marker: Marker) = marker.tag as SelectedMarkerData
    /**
     * With nothing selected the left side is null, and since ids are non-null Strings the result
     * is false.
     */
    private fun isSelectedMarker(marker: Marker) = selectedMarker?.let {
        getSelectedData(it).data.id
    } == getSelectedData(marker).data.id

    override fun addClusteredMarkers(markers: List<UniversalMap.MarkerData>) {
        // A new manager is created on every call, and the items of any earlier manager are not
        // cleared here.
        val clusterManager = ClusterManager<GoogleClusterItem>(context, googleMap)
        this.clusterManager = clusterManager
        val renderer = MarkerDataClusterRenderer(context, googleMap, clusterManager)
        this.clusterRenderer = renderer
        clusterManager.renderer = renderer
        // The camera idle callback lets the manager recluster after each zoom or pan.
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        // Map taps reach the renderer only until addUnclusteredMarkers installs its own map click
        // listener.
        googleMap.setOnMapClickListener(renderer)
        clusterManager.addItems(
            markers.map {
                when (it) {
                    is UniversalMap.MarkerData.IconMarker ->
                        GoogleClusterItem(
                            id = it.id,
                            markerTitle = null,
                            infoWindowTitle = null,
                            infoWindowDescription = null,
                            coordinates = it.coordinates,
                        )
                    is UniversalMap.MarkerData.TextMarker ->
                        GoogleClusterItem(
                            id = it.id,
                            markerTitle = it.markerTitle,
                            infoWindowTitle = it.infoWindowTitle,
                            infoWindowDescription = it.infoWindowDescription,
                            coordinates = it.coordinates,
                        )
                }
            }
        )
        clusterManager.setOnClusterItemClickListener(renderer)
        // On selection the id is reported first, then the camera is animated to the offset
        // position from getOffsetPosition.
        clusterRenderer?.setClickListener(object : MarkerDataClusterRenderer.OnClickListener {
            override fun onItemSelected(item: GoogleClusterItem) {
                mapListener?.onMarkerSelected(item.id)
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLng(getOffsetPosition(item))
                )
            }

            override fun onItemDeselected(item: GoogleClusterItem) {
                mapListener?.onMarkerDeselected(item.id)
            }
        })
    }

    /**
     * The target is the centre of the bounds around all markers. An empty list makes
     * LatLngBounds.Builder.build() throw, so at least one marker is needed. A null zoom falls back
     * to the configured zoom.
     */
    override fun moveCameraToCenterOf(markers: List<UniversalMap.MarkerData>, zoom: UniversalMap.Zoom?) {
        val actualZoom = zoom ?: configuration.zoom
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                markers.fold(LatLngBounds.builder()) { acc, item ->
                    acc.include(LatLng(item.coordinates.lat, item.coordinates.lng))
                }.build().center,
                actualZoom.value
            )
        )
    }

    /**
     * The new configuration is applied to the map at once and not just stored.
     */
    override fun setConfiguration(configuration: UniversalMap.MapConfiguration) {
        this.configuration = configuration
        applyConfiguration()
    }

    /**
     * googleMap.clear() removes every marker, including the ones the cluster manager drew, and
     * clearItems also empties the manager's item list.
     */
    override fun clear() {
        googleMap.clear()
        selectedMarker = null
        clusterManager?.clearItems()
    }

    /**
     * A TextMarker with a null markerTitle gets no custom icon and shows the default pin.
     */
    override fun addUnclusteredMarkers(markers: List<UniversalMap.MarkerData>) {
        markers.forEach { marker ->
            val markerOptions = MarkerOptions()
                .position(
                    LatLng(marker.coordinates.lat, marker.coordinates.lng)
                )
                .title(marker.infoWindowTitle)
                .snippet(marker.infoWindowDescription)
            when (marker) {
                is UniversalMap.MarkerData.IconMarker ->
                    markerOptions.icon(
                        BitmapDescriptorFactory.fromResource(marker.icon.unselectedIconResId)
                    )
                is UniversalMap.MarkerData.TextMarker ->
                    marker.markerTitle?.let {
                        markerOptions
                            .icon(BitmapDescriptorFactory.fromBitmap(defaultIconGenerator.makeIcon(it)))
                            .anchor(defaultIconGenerator.anchorU, defaultIconGenerator.anchorV)
                    }
            }
            googleMap.addMarker(markerOptions).apply {
                // Every marker added here is tagged, and the click handler relies on that tag.
                tag = SelectedMarkerData(data = marker)
            }
        }
        // This replaces any earlier map click listener, including the renderer that
        // addClusteredMarkers installed.
        googleMap.setOnMapClickListener {
            selectedMarker?.let {
                unhighlightMarker(it)
                selectedMarker = null
                mapListener?.onMarkerDeselected(getSelectedData(it).data.id)
            }
        }
        // Untagged markers, which are cluster and cluster-item markers, are passed to the cluster
        // manager, and the click is reported as unhandled when no manager exists yet.
        googleMap.setOnMarkerClickListener { marker ->
            if (marker.tag !is SelectedMarkerData) {
                return@setOnMarkerClickListener clusterManager?.onMarkerClick(marker) ?: false
            }
            // The previous marker is reset before the branch, so tapping the selected marker again
            // leaves it unhighlighted.
            selectedMarker?.let { unhighlightMarker(it) }
            when {
                isSelectedMarker(marker) -> {
                    selectedMarker = null
                    mapListener?.onMarkerDeselected(getSelectedData(marker).data.id)
                }
                else -> {
                    selectedMarker = marker
                    highlightMarker(marker)
                    mapListener?.onMarkerSelected(getSelectedData(marker).data.id)
                }
            }
            // Consumes the click for text markers, skipping the map's default handling.
            getSelectedData(marker).data is UniversalMap.MarkerData.TextMarker
        }
    }

    override fun setListener(listener: UniversalMap.MapListener) {
        mapListener = listener
    }

    /**
     * The bounds fit all markers with 128 dp of padding, converted to pixels, and an empty list
     * makes build() throw.
     */
    override fun moveCameraToFit(markers: List<UniversalMap.MarkerData>) {
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                markers.fold(LatLngBounds.builder()) { acc, item ->
                    acc.include(LatLng(item.coordinates.lat, item.coordinates.lng))
                }.build(),
                dpToPx(128)
            )
        )
    }
}
