/*
 * Shows a flight route on a Huawei map hosted inside a custom FrameLayout. On construction the
 * view inflates its layout, finds the map fragment and asks for the map asynchronously.
 * Separately, render stores the origin, destination and plane position from the view model.
 * updateRoute draws only when both the map and all three positions are present, so the route
 * appears whichever of onMapReady or render comes second. Drawing stacks a wide white polyline
 * under a narrow colored one, adds edge and plane markers, then moves the camera to the
 * origin–destination bounds.
 */
package com.lorrerio.v2.presentation.deals.map.route.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.lorrerio.v2.utils.dpToPx
import com.esky.R
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.PolylineOptions

class HuaweiRouteMapComponentView : FrameLayout,
    RouteMapComponent.View,
    OnMapReadyCallback {

    private var map: HuaweiMap? = null
    private var origin: LatLng? = null
    private var destination: LatLng? = null
    private var planePosition: LatLng? = null
    /**
     * Optional: when null, the plane marker keeps its default rotation.
     */
    private var planeRotation: Double? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * A null map is ignored. The map is stored before updateRoute, because drawRoute and
     * fitCameraToBounds act only through this field.
     */
    override fun onMapReady(map: HuaweiMap?) {
        if (map != null) {
            this.map = map

            setupMap(map)
            updateRoute()
        }
    }

    /**
     * Overwrites all four fields on every call. If the map is not ready yet, drawing is deferred
     * until onMapReady calls updateRoute.
     */
    override fun render(viewModel: RouteMapComponent.ViewModel) {
        origin = LatLng(viewModel.originLat, viewModel.originLng)
        destination = LatLng(viewModel.destinationLat, viewModel.destinationLng)
        planePosition = LatLng(viewModel.planeLat, viewModel.planeLng)
        planeRotation = viewModel.planeRotation

        updateRoute()
    }

    /**
     * Returns early while any position is missing; planeRotation is not required.
     */
    private fun updateRoute() {
        val origin = this.origin ?: return
        val destination = this.destination ?: return
        val planePosition = this.planePosition ?: return

        drawRoute(origin,destination, planePosition)
        fitCameraToBounds(origin, destination)
    }

    private fun setupMap(map: HuaweiMap) {
        map.setOnMarkerClickListener {
            onMarkerClicked(it)
        }
    }

    /**
     * Returning true marks the click as consumed, so the map skips its default marker-click
     * behavior.
     */
    private fun onMarkerClicked(marker: Marker?): Boolean {
        return true
    }

    private fun drawRoute(
        origin: LatLng,
        destination: LatLng,
        planePosition: LatLng
    ) {
        // Both lines run origin → plane → destination, so the route bends at the plane. The 4dp
        // white line is added before the 2dp colored one, leaving a 1dp white edge on each side.
        val firstBackingPolyline = PolylineOptions()
            .add(origin, planePosition, destination)
            .width(dpToPx(4).toFloat())
            .color(Color.WHITE)
            .geodesic(true)

        val secondBackingPolyline = PolylineOptions()
            .add(origin, planePosition, destination)
            .width(dpToPx(2).toFloat())
            .color(ContextCompat.getColor(context, R.color.e_light_blue_70))
            .geodesic(true)

        map?.let { map ->
            map.addPolyline(firstBackingPolyline)
            map.addPolyline(secondBackingPolyline)

            // Both endpoints use the same edge icon.
            addEdgeMarker(map, destination)
            addEdgeMarker(map, origin)

            // The 0.5/0.5 anchor centers the plane icon on its position. flat(true) draws it on
            // the map surface, so the rotation acts as a heading.
            MarkerOptions().position(planePosition)
                .icon(toBitmapDescriptor(ContextCompat.getDrawable(context, R.drawable.ic_plane_route)!!))
                .anchor(0.5f, 0.5f)
                .flat(true)
                .apply {
                    planeRotation?.let {
                        rotation(it.toFloat())
                    }
                }
                .also { markerOptions ->
                    map.addMarker(markerOptions)
                }
        }
    }

    private fun fitCameraToBounds(
        origin: LatLng,
        destination: LatLng
    ) {
        // Only the endpoints are included; the plane position does not affect the bounds.
        val bounds = LatLngBounds.Builder()
            .include(origin)
            .include(destination)
            .build()
        // Uses the full display size rather than this view's measured size.
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val padding = cameraPadding(width)
        map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding))
    }

    private fun addEdgeMarker(
        map: HuaweiMap,
        position: LatLng
    ) {
        MarkerOptions().position(position)
            .icon(toBitmapDescriptor(ContextCompat.getDrawable(context, R.drawable.ic_marker_route_edge)!!))
            .anchor(0.5f, 0.5f)
            .also { markerOptions ->
                map.addMarker(markerOptions)
            }
    }

    /**
     * Example: a 1080px-wide display gives (1080 * 0.2).toInt() = 216px of padding.
     */
    private fun cameraPadding(width: Int): Int = (width * 0.2).toInt()

    /**
     * Marker icons need a bitmap, so the drawable is rasterized at its intrinsic size into an
     * ARGB_8888 bitmap. Bitmap.createBitmap throws if either intrinsic dimension is zero or
     * negative.
     */
    private fun toBitmapDescriptor(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * The layout is inflated into this view first, so findFragmentById can locate the map
     * fragment. The cast requires the context to be an AppCompatActivity. If no SupportMapFragment
     * is found, getMapAsync is never called and nothing is drawn.
     */
    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_huawei_map_component, this, true)

        ButterKnife.bind(this, view)

        val manager = (context as AppCompatActivity).supportFragmentManager
        val mapFragment = manager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }
}
