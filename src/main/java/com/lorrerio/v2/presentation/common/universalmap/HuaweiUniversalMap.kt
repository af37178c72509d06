/*
 * Adapts a HuaweiMap to the UniversalMap interface. Marker data becomes map markers, each tagged
 * with its source data, and clicks on markers or on empty map space drive a single-selection
 * state. Selecting a marker swaps its icon, which is either a resource or a text layout drawn to a
 * bitmap, moves the camera and reports the marker id to the listener. Deselecting restores the
 * icon and reports the id as well. The configuration is applied at construction and on each
 * setConfiguration call, and is read again for camera offset and default zoom.
 */
package com.lorrerio.v2.presentation.common.universalmap

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.drawToBitmap
import com.lorrerio.v2.presentation.common.universalmap.UniversalMap.MapConfiguration
import com.lorrerio.v2.presentation.common.universalmap.UniversalMap.MarkerData
import com.lorrerio.v2.utils.dpToPx
import com.esky.R
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

class HuaweiUniversalMap(
    private val context: Context,
    private val huaweiMap: HuaweiMap
) : UniversalMap {
    /**
     * Stored as each marker's tag so the source data can be recovered on click;
     * getSelectedMarkerData ignores tags of any other type.
     */
    private data class SelectedMarkerData(val data: UniversalMap.MarkerData)

    private var listener: UniversalMap.MapListener? = null
    /**
     * The single currently selected marker, or null; only the click listeners registered in
     * addMarkers set or clear it.
     */
    private var selectedMarker: Marker? = null
    private var configuration: UniversalMap.MapConfiguration = UniversalMap.MapConfiguration()
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Adds one unselected marker per entry, then registers both click listeners again; they read
     * the shared selectedMarker and listener fields rather than this list.
     */
    private fun addMarkers(markers: List<MarkerData>, clusterable: Boolean) {
        for (markerData in markers) {
            val markerOptions = MarkerOptions().apply {
                position(LatLng(markerData.coordinates.lat, markerData.coordinates.lng))
                title(markerData.infoWindowTitle)
                snippet(markerData.infoWindowDescription)
                if (markerData is UniversalMap.MarkerData.IconMarker) {
                    icon(BitmapDescriptorFactory.fromResource(markerData.icon.unselectedIconResId))
                } else if (markerData is UniversalMap.MarkerData.TextMarker) {
                    // A text marker with a null title gets no icon call, so it keeps the map's
                    // default marker icon.
                    markerData.markerTitle?.let { icon(createMarkerIcon(it, false)) }
                }
                clusterable(clusterable)
            }

            // The tag lets the click handlers map a Marker back to its MarkerData and id.
            huaweiMap.addMarker(markerOptions).apply { tag = SelectedMarkerData(markerData) }
        }
        // Tapping empty map space clears any selection and reports the cleared marker's id.
        huaweiMap.setOnMapClickListener {
            selectedMarker?.let { marker ->
                deselectMarker(marker)
                selectedMarker = null
                getSelectedMarkerData(marker)?.let { listener?.onMarkerDeselected(it.data.id) }
            }
        }
        // The previous selection is first restored to its unselected look. Tapping the marker
        // already selected (same id) then leaves nothing selected; tapping another marker selects
        // it, animates the camera to its offset position and reports its id.
        huaweiMap.setOnMarkerClickListener { marker ->
            selectedMarker?.let(::deselectMarker)
            if (marker.isSameMarker()) {
                selectedMarker = null
                getSelectedMarkerData(marker)?.let { listener?.onMarkerDeselected(it.data.id) }
            } else {
                selectedMarker = marker.apply {
                    selectMarker(marker)
                    huaweiMap.animateCamera(CameraUpdateFactory.newLatLng(getOffsetLatLng(this)))
                }
                getSelectedMarkerData(marker)?.let { listener?.onMarkerSelected(it.data.id) }
            }
            // Returning true marks the click as handled, so the map's own default marker click
            // handling does not also run.
            return@setOnMarkerClickListener true
        }
    }

    // Camera target shifted vertically on screen by the configured offset
    private fun getOffsetLatLng(marker: Marker): LatLng {
        // Screen y grows downward, so with an offset of 200 px a marker drawn at y = 500 gives a
        // target at y = 700; centring the camera there leaves the marker 200 px above the screen
        // centre.
        val screenPosition = huaweiMap.projection.toScreenLocation(marker.position)
        val offsetPosition = screenPosition.apply { y += configuration.selectedMarkerCameraYOffsetInPixels }
        return huaweiMap.projection.fromScreenLocation(offsetPosition)
    }

    /**
     * Only style and toolbar are pushed to the map here; a null style id skips setMapStyle and
     * leaves the current style in place.
     */
    private fun applyConfiguration() {
        configuration.mapStyleResourceId?.also {
            huaweiMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, it))
        }
        huaweiMap.uiSettings.isMapToolbarEnabled = configuration.mapToolbarEnabled
    }

    private fun selectMarker(marker: Marker) {
        // Icon markers switch to their selected resource and show their info window, and text
        // markers redraw their title with the selected layout; markers without a
        // SelectedMarkerData tag are left unchanged.
        when (val markerData = getSelectedMarkerData(marker)?.data) {
            is MarkerData.IconMarker -> {
                marker.setIcon(BitmapDescriptorFactory.fromResource(markerData.icon.selectedIconResId))
                marker.showInfoWindow()
            }
            is MarkerData.TextMarker -> markerData.markerTitle?.let {
                marker.setIcon(createMarkerIcon(it, true))
            }
            null -> {}
        }
    }

    private fun deselectMarker(marker: Marker) {
        // Reverses selectMarker: restores the unselected resource or layout and hides the info
        // window.
        when (val markerData = getSelectedMarkerData(marker)?.data) {
            is MarkerData.IconMarker -> {
                marker.setIcon(BitmapDescriptorFactory.fromResource(markerData.icon.unselectedIconResId))
                marker.hideInfoWindow()
            }
            is MarkerData.TextMarker -> markerData.markerTitle?.let {
                marker.setIcon(createMarkerIcon(it, false))
            }
            null -> {}
        }
    }

    private fun setMarkerTitle(view: View, title: String): View {
        // The inflated layout must contain a TextView with id markerTitle; otherwise the !!
        // throws.
        view.findViewById<TextView>(R.id.markerTitle)!!.text = title
        return view
    }

    private fun getSelectedMarkerData(marker: Marker): SelectedMarkerData? {
        // Returns the tag only when it is a SelectedMarkerData, and null for untagged markers or
        // tags of other types.
        return if (marker.tag != null && marker.tag is SelectedMarkerData?) {
            marker.tag as SelectedMarkerData?
        } else null
    }

    private fun createMarkerIcon(title: String, selected: Boolean): BitmapDescriptor {
        val layout = if (selected) R.layout.universal_huawei_map_marker_selected else R.layout.universal_huawei_map_marker
        return setMarkerTitle(inflateMarkerView(layout), title).createBitmapDescriptor()
    }

    private fun inflateMarkerView(@LayoutRes layoutResId: Int): View {
        // With a null root no parent layout params apply; the view is only measured and drawn to a
        // bitmap, never attached.
        return layoutInflater.inflate(layoutResId, null)
    }

    private fun Marker.isSameMarker(): Boolean {
        // Compares by MarkerData id, not by Marker instance, so two markers sharing an id count as
        // the same.
        val selectedId = selectedMarker?.let(::getSelectedMarkerData)?.data?.id
        val markerId = getSelectedMarkerData(this)?.data?.id
        return selectedId == markerId
    }

    private fun View.createBitmapDescriptor(): BitmapDescriptor {
        // UNSPECIFIED specs let the view take its own wrap size, and the layout call gives it
        // bounds, which drawToBitmap needs before it can draw.
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        layout(0, 0, measuredWidth, measuredHeight)
        return drawToBitmap().let { BitmapDescriptorFactory.fromBitmap(it) }
    }

    init {
        // Runs after the property initializers above, so the default configuration is applied: no
        // style change and the toolbar disabled.
        applyConfiguration()
    }

    override fun addClusteredMarkers(markers: List<MarkerData>) {
        // Clustering is switched on for the whole map and stays on; addUnclusteredMarkers does not
        // turn it off, it only marks its own markers as not clusterable.
        huaweiMap.setMarkersClustering(true)
        addMarkers(markers, clusterable = true)
    }

    override fun addUnclusteredMarkers(markers: List<MarkerData>) {
        addMarkers(markers, clusterable = false)
    }

    override fun moveCameraToCenterOf(markers: List<MarkerData>, zoom: UniversalMap.Zoom?) {
        // An explicit zoom wins; otherwise the configured default is used, so the default CITY
        // gives 10f.
        val zoomValue = zoom?.value ?: configuration.zoom.value
        // Only the centre of the bounds around all the markers is used, so at the chosen zoom some
        // markers may lie off screen.
        huaweiMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLngBounds.builder()
                    .apply { markers.forEach { include(LatLng(it.coordinates.lat, it.coordinates.lng)) } }
                    .build()
                    .center, zoomValue,
            )
        )
    }

    override fun moveCameraToFit(markers: List<MarkerData>) {
        // Fits the bounds of all the markers, with 128 dp of padding converted to pixels by
        // dpToPx.
        huaweiMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.builder()
                    .apply { markers.forEach { include(LatLng(it.coordinates.lat, it.coordinates.lng)) } }
                    .build(),
                dpToPx(128),
            )
        )
    }

    override fun setConfiguration(configuration: MapConfiguration) {
        // Offset and default zoom are read from this field at later calls, so they take effect on
        // the next selection or camera move.
        this.configuration = configuration
        applyConfiguration()
    }

    override fun clear() {
        huaweiMap.clear()
    }

    override fun setListener(listener: UniversalMap.MapListener) {
        // Only one listener is held; a later call replaces it.
        this.listener = listener
    }
}
