/*
 * Shows deal points as markers on a Huawei map and draws each marker as a plain pin, a price label
 * or a selected price label, depending on highlight, selection and zoom. The layout is inflated at
 * construction, and the map fragment is looked up on a later post; the map then arrives through
 * onMapReady. Points can come through render before or after the map is ready, and renderMarkers
 * runs on both paths, so whichever comes last draws the markers. Each point id is stored as its
 * marker's tag and as the key of the markers table, which holds every icon variant up front, so
 * clicks and zoom changes only swap icons. A camera move listener flips zoomState around a
 * threshold and restyles all markers.
 */
package com.lorrerio.v2.presentation.deals.regulardeals.map.module

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import com.lorrerio.v2.databinding.ViewRegularDealsListHuaweiMapModuleBinding
import com.lorrerio.v2.presentation.deals.regulardeals.map.module.RegularDealsMapModule.View.UIEvent
import com.lorrerio.v2.presentation.deals.regulardeals.map.module.RegularDealsMapModule.View.ViewModel
import com.lorrerio.v2.utils.dpToPx
import com.esky.R
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.HuaweiMap.OnCameraMoveListener
import com.huawei.hms.maps.HuaweiMap.OnMapClickListener
import com.huawei.hms.maps.HuaweiMap.OnMarkerClickListener
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

class RegularDealsHuaweiMapModuleView : FrameLayout, RegularDealsMapModule.View,
    OnMapReadyCallback, OnMarkerClickListener, OnMapClickListener {

    /**
     * Stays null until onMapReady, and every map call is guarded, so calls made earlier do nothing
     * to the map.
     */
    private var map: HuaweiMap? = null
    /**
     * The latest points from render, kept so onMapReady can draw them and selectMarker can find a
     * point's callback.
     */
    private var points: List<ViewModel.Point>? = null
    /**
     * Keyed by point id, the same value as each marker's tag, and rebuilt from scratch by
     * renderMarkers.
     */
    private val markers = hashMapOf<String, MapMarker>()

    /**
     * Replaced on every Map render and called on each clearSelection.
     */
    private var onMarkerUnselectedAction: () -> Unit = {}

    /**
     * Id of the selected point, or null when nothing is selected, and compared against marker
     * tags.
     */
    private var selectedMarkerId: String? = null

    /**
     * Both checks against zoomThreshold are strict, so a zoom of exactly 5 keeps the current
     * state. Selected markers at 1f sit above highlighted ones, which sit above the rest.
     */
    private var zoomState = ZoomState.UNZOOMED
    private val maxZoom = 7f
    private val zoomThreshold = 5f
    private val highlightedZIndex = 0.00002f
    private val defaultZIndex = 0.00001f
    private val selectedZIndex = 1f

    /**
     * Built once by getStandardMarker and shared by all plain pins.
     */
    private var standardMarkerBitMap: BitmapDescriptor? = null

    constructor (context: Context) : super(context)
    @JvmOverloads
    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    lateinit var binding: ViewRegularDealsListHuaweiMapModuleBinding

    init {
        initView()
    }

    /**
     * Because renderMarkers runs first, a stale selected id is missing from the new markers. In
     * that case clearSelection only resets the id and fires the unselect action.
     */
    override fun render(viewModel: ViewModel) {
        when (viewModel) {
            is ViewModel.Map -> {
                this.points = viewModel.points
                this.onMarkerUnselectedAction = viewModel.onMarkerUnselected
                renderMarkers()

                if (selectedMarkerId != null) {
                    if (!viewModel.points.any { it.id == selectedMarkerId }) clearSelection()
                }
            }
            is ViewModel.SelectMarker -> {
                // Passes false so the point's onMarkerClicked callback is not fired for a
                // selection made from outside.
                selectMarker(viewModel.markerId, scrollToMarker = false)
            }
        }
    }

    /**
     * Registers click handling and draws any points that render delivered earlier. The camera
     * listener is attached last, after map is set, which updateZoomState relies on.
     */
    override fun onMapReady(huaweiMap: HuaweiMap) {
        this.map = huaweiMap
        this.map?.setOnMarkerClickListener(this)
        this.map?.setOnMapClickListener(this)
        renderMarkers()
        attachCameraMoveListener()
    }

    override fun onMapClick(latLng: LatLng?) {
        clearSelection()
    }

    /**
     * Clicking the selected marker toggles it off, and clicking any other marker selects it and
     * fires its point callback. Returning true marks the click as handled here.
     */
    override fun onMarkerClick(clickedMarker: Marker?): Boolean {
        clickedMarker?.let { marker ->
            if (marker.tag == selectedMarkerId) clearSelection()
            else selectMarker(markerId = marker.tag as String)
        }
        return true
    }

    override fun setEventsHandler(eventsHandler: (UIEvent) -> Unit) {
        binding.closeButton.setOnClickListener { dispatchCloseEvent(eventsHandler, it) }
    }

    /**
     * The id is cleared before the callback runs. The old marker falls back to a plain pin only
     * when unzoomed and not highlighted; otherwise it shows its price label and gets its normal
     * zIndex back.
     */
    private fun clearSelection() {
        val selectedMarker = selectedMarkerId?.let { markers[it] }
        selectedMarkerId = null
        onMarkerUnselectedAction()
        selectedMarker?.let { selectedMarker ->
            selectedMarker.marker.apply {
                if (zoomState != ZoomState.ZOOMED && !selectedMarker.isHighlighted) setIcon(
                    selectedMarker.standardMarkerIcon
                )
                else setIcon(selectedMarker.customMarkerIcon)
                zIndex = selectedMarker.zIndex
            }
        }
    }

    /**
     * Restores the previous marker by the same rule as clearSelection, recentres the camera and
     * lifts the new one to selectedZIndex. If markerId has no marker yet, only the id is stored,
     * and resolveMarkerIcon later picks the selected icon when the marker is added.
     */
    private fun selectMarker(markerId: String, scrollToMarker: Boolean = true) {
        val selectedMarker = markers[markerId]
        val selectedMarkerPoint = points?.find { it.id == markerId }
        val previouslySelectedMarker = selectedMarkerId?.let { markers[it] }

        previouslySelectedMarker?.let {
            if (zoomState != ZoomState.ZOOMED && !it.isHighlighted) it.marker.setIcon(it.standardMarkerIcon)
            else it.marker.setIcon(it.customMarkerIcon)
            it.marker.zIndex = it.zIndex
        }
        selectedMarkerId = markerId

        if (scrollToMarker && selectedMarkerPoint != null)
            selectedMarkerPoint.onMarkerClicked?.invoke()

        selectedMarker?.marker?.apply {
            position?.let { animateCameraTo(it) }
            setIcon(selectedMarker.customMarkerSelectedIcon)
            zIndex = selectedZIndex
        }
    }

    /**
     * Null or empty points leave the current markers and camera as they are. With no map, markers
     * is still emptied, and onMapReady redraws it later.
     */
    private fun renderMarkers() {
        val points = points ?: return
        if (points.isEmpty()) return
        this.markers.clear()

        map?.let { map ->
            map.clear()

            val boundsBuilder = LatLngBounds.builder()

            for (point in points) {
                val pinLocation = LatLng(point.latitude, point.longitude)
                addMarker(pinLocation, point)
                boundsBuilder.include(pinLocation)
            }

            val bounds = boundsBuilder.build()
            moveCameraToBounds(bounds)
        }
    }

    private fun addMarker(pinLocation: LatLng, point: ViewModel.Point) {
        map?.let { map ->
            val marker = map.addMarker(
                MarkerOptions()
                    .position(pinLocation)
                    .zIndex(zIndexFor(point.isHighlighted))
                    .title("!!")
                    .icon(resolveMarkerIcon(point.id, point.isHighlighted, point.formattedPrice))
            )
                .apply { tag = point.id }
            // All three icons are built up front, and each of the two price icons inflates a
            // layout, so setup cost grows with the number of points.
            markers[point.id] = MapMarker(
                isHighlighted = point.isHighlighted,
                marker = marker,
                standardMarkerIcon = getStandardMarker(),
                customMarkerIcon = createCustomMarkerIcon(point.formattedPrice),
                customMarkerSelectedIcon = createSelectedCustomMarkerIcon(point.formattedPrice),
                zIndex = zIndexFor(point.isHighlighted)
            )
        }
    }

    /**
     * The padding is 20% of the screen width, so a 1080 px wide screen gives 216 px. If fitting
     * the bounds zooms past 7, as with a single point or close points, the zoom is capped at 7.
     */
    private fun moveCameraToBounds(
        bounds: LatLngBounds
    ) {
        val screenWidth =
            resources.displayMetrics.widthPixels
        val padding = (screenWidth * 0.2).toInt()

        map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))

        val zoom = map?.cameraPosition?.zoom
        if (zoom != null && zoom > maxZoom)
            map?.moveCamera(CameraUpdateFactory.zoomTo(maxZoom))
    }

    /**
     * The !! throws if the inflated layout has no marker_deal_price TextView.
     */
    private fun setMarkerPrice(markerView: View, price: String): View {
        markerView.findViewById<TextView>(R.id.marker_deal_price)!!
            .text = price

        return markerView
    }

    /**
     * Selection wins over everything; then a highlighted point or a zoomed map gives a price
     * label; anything else gets the plain pin.
     */
    private fun resolveMarkerIcon(
        id: String,
        isHighlighted: Boolean,
        price: String
    ): BitmapDescriptor {
        if (id == selectedMarkerId) {
            return createSelectedCustomMarkerIcon(price)
        }
        if (isHighlighted || zoomState == ZoomState.ZOOMED) {
            return createCustomMarkerIcon(price)
        }
        return getStandardMarker()
    }

    private fun getStandardMarker(): BitmapDescriptor {
        if (standardMarkerBitMap == null) {
            standardMarkerBitMap = createStandardMarkerIcon()
        }

        return this.standardMarkerBitMap!!
    }

    private fun createStandardMarkerIcon(): BitmapDescriptor {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_map_pin)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun createCustomMarkerIcon(price: String): BitmapDescriptor {
        return toBitmapDescriptor(
            setMarkerPrice(
                inflateLayout(R.layout.view_marker_deal_price),
                price
            )
        )
    }

    private fun createSelectedCustomMarkerIcon(price: String): BitmapDescriptor {
        return toBitmapDescriptor(
            setMarkerPrice(
                inflateLayout(R.layout.view_marker_deal_price_selected),
                price
            )
        )
    }

    /**
     * Measuring with UNSPECIFIED lets the layout take its natural size. drawToBitmap needs a
     * laid-out view, which the layout call provides.
     */
    private fun toBitmapDescriptor(markerLayout: View): BitmapDescriptor {
        markerLayout.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        markerLayout.layout(0, 0, markerLayout.measuredWidth, markerLayout.measuredHeight)

        return BitmapDescriptorFactory.fromBitmap(markerLayout.drawToBitmap())
    }

    private fun inflateLayout(
        layoutResId: Int,
    ): View {
        // Inflating with a null parent gives a detached view that is only used for drawing.
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return layoutInflater.inflate(layoutResId, null)
    }

    private fun createCameraMoveListener(): OnCameraMoveListener {
        return OnCameraMoveListener {
            handleCameraMove()
        }
    }

    private fun handleCameraMove() {
        updateZoomState()
    }

    private fun attachCameraMoveListener() {
        map?.setOnCameraMoveListener(createCameraMoveListener())
    }

    // Switches between price labels and plain pins when the zoom crosses the threshold.
    private fun updateZoomState() {
        // The !! holds only because the listener is attached in onMapReady after map is set.
        val zoom = map!!.cameraPosition!!.zoom
        when (zoomState) {
            ZoomState.UNZOOMED -> {
                if (zoom > zoomThreshold) {
                    zoomState = ZoomState.ZOOMED
                    applyMarkerIcons(MapMarkerType.CUSTOM)
                }
            }
            ZoomState.ZOOMED -> {
                if (zoom < zoomThreshold) {
                    zoomState = ZoomState.UNZOOMED
                    applyMarkerIcons(MapMarkerType.STANDARD)
                }
            }
        }
    }

    /**
     * STANDARD leaves highlighted and selected markers alone so they keep their labels. CUSTOM
     * labels every marker and gives the selected one its selected variant.
     */
    private fun applyMarkerIcons(
        iconType: MapMarkerType
    ) {
        for ((key, value) in markers) {
            when (iconType) {
                MapMarkerType.STANDARD -> {
                    if (isHighlightedOrSelected(value)) {
                        continue
                    } else {
                        value.marker.setIcon(value.standardMarkerIcon)
                    }
                }
                MapMarkerType.CUSTOM -> {
                    if (value.marker.tag != selectedMarkerId)
                        value.marker.setIcon(value.customMarkerIcon)
                    else
                        value.marker.setIcon(value.customMarkerSelectedIcon)
                }
            }
        }
    }

    private fun isHighlightedOrSelected(value: MapMarker) =
        value.isHighlighted || value.marker.tag == selectedMarkerId

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        binding = ViewRegularDealsListHuaweiMapModuleBinding
            .inflate(inflater, this, true)

        // Posting delays the fragment lookup until after this inflation pass has finished.
        binding.root.post {
            attachMapFragment()
        }

        // The elevation lifts the close button above the map content.
        ViewCompat.setElevation(binding.closeButton, dpToPx(10).toFloat())
    }

    /**
     * The cast throws if the context is not an AppCompatActivity. If no SupportMapFragment is
     * found, map stays null and markers are never drawn.
     */
    private fun attachMapFragment() {
        val mapFragment: Fragment? =
            (context as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.mapFragment)
        if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this)
        }
    }

    private enum class MapMarkerType {
        STANDARD,
        CUSTOM
    }

    private enum class ZoomState {
        ZOOMED,
        UNZOOMED
    }

    private fun zIndexFor(isHighlighted: Boolean): Float {
        return if(isHighlighted) highlightedZIndex else defaultZIndex
    }

    /**
     * Sends Close to the handler wired up in setEventsHandler.
     */
    private fun dispatchCloseEvent(
        eventsHandler: (UIEvent) -> Unit,
        view: View
    ) {
        eventsHandler(UIEvent.Close)
    }

    /**
     * Holds the precomputed icons and the resting zIndex that selection and zoom changes switch
     * between.
     */
    private class MapMarker(
        val isHighlighted: Boolean,
        val marker: Marker,
        val standardMarkerIcon: BitmapDescriptor,
        val customMarkerIcon: BitmapDescriptor,
        val customMarkerSelectedIcon: BitmapDescriptor,
        val zIndex: Float
    )

    /**
     * Recentres on the position while keeping the current zoom level.
     */
    private fun animateCameraTo(position: LatLng) {
        map?.apply {
            animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    position,
                    cameraPosition.zoom
                )
            )
        }
    }
}
