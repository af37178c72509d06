/*
 * Declares a map abstraction that does not depend on a map SDK. Callers pass in marker data,
 * camera requests and configuration, and they receive selection callbacks keyed by marker id.
 */
package com.lorrerio.v2.presentation.common.universalmap

interface UniversalMap {
    fun addUnclusteredMarkers(markers: List<MarkerData>)
    fun addClusteredMarkers(markers: List<MarkerData>)
    fun moveCameraToCenterOf(markers: List<MarkerData>, zoom: Zoom? = null)
    fun moveCameraToFit(markers: List<MarkerData>)
    fun clear()
    fun setConfiguration(configuration: MapConfiguration)
    fun setListener(listener: MapListener)

    /**
     * A positive selectedMarkerCameraYOffsetInPixels moves the camera target down the screen on
     * selection, which leaves the marker above centre. zoom is the default for
     * moveCameraToCenterOf when it is called without a zoom.
     */
    data class MapConfiguration(
        val selectedMarkerCameraYOffsetInPixels: Int = 0,
        val mapStyleResourceId: Int? = null,
        val mapToolbarEnabled: Boolean = false,
        val liteMode: Boolean = false,
        val zoom: Zoom = Zoom.CITY,
    )

    /**
     * value is passed to the camera as the zoom level; a larger value is closer.
     */
    enum class Zoom(val value: Float) {
        WORLD (1f),
        CONTINENT (5f),
        CITY (10f),
        STREETS (15f),
        BUILDINGS (20f)
    }

    /**
     * The two kinds differ in how HuaweiUniversalMap draws them: IconMarker uses one resource per
     * selection state, and TextMarker draws markerTitle into a layout.
     */
    sealed class MarkerData {
        data class IconMarker(
            override val id: String,
            val icon: Icon,
            override val infoWindowTitle: String? = null,
            override val infoWindowDescription: String? = null,
            override val coordinates: Coordinates,
        ) : MarkerData() {
            data class Icon(
                val selectedIconResId: Int,
                val unselectedIconResId: Int,
            )
        }

        data class TextMarker(
            override val id: String,
            val markerTitle: String? = null,
            override val infoWindowTitle: String? = null,
            override val infoWindowDescription: String? = null,
            override val coordinates: Coordinates,
        ) : MarkerData()

        /**
         * Selection checks compare markers by id, and MapListener receives it, so markers that
         * share an id are treated as the same marker.
         */
        abstract val id: String
        abstract val infoWindowTitle: String?
        abstract val infoWindowDescription: String?
        abstract val coordinates: Coordinates
    }

    /**
     * Each callback receives the MarkerData id of the marker that became selected or deselected.
     */
    interface MapListener {
        fun onMarkerSelected(id: String)
        fun onMarkerDeselected(id: String)
    }

    data class Coordinates(val lat: Double, val lng: Double)
}
