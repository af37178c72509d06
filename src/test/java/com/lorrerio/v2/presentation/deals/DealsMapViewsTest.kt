/*
 * Robolectric tests for the two Huawei map views. The regular-deals map is rendered with three
 * points and then driven through zoom changes, marker taps, map taps and a selection render. The
 * route map is rendered with an origin, a destination and a plane. Each test then reads the
 * HuaweiMap back from the view's map fragment and checks markers, polylines and camera.
 */
package com.lorrerio.v2.presentation.deals

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.esky.R
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.lorrerio.v2.presentation.deals.map.route.components.HuaweiRouteMapComponentView
import com.lorrerio.v2.presentation.deals.map.route.components.RouteMapComponent
import com.lorrerio.v2.presentation.deals.regulardeals.map.module.RegularDealsHuaweiMapModuleView
import com.lorrerio.v2.presentation.deals.regulardeals.map.module.RegularDealsMapModule.View.UIEvent
import com.lorrerio.v2.presentation.deals.regulardeals.map.module.RegularDealsMapModule.View.ViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DealsMapViewsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun stop() = stopKoin()

    @Test
    fun dealsShowAsPinsZoomedOutAsPricesZoomedInAndSelectHighlightAndClose() {
        val view = RegularDealsHuaweiMapModuleView(activity)
        activity.setContentView(view)
        // Runs pending main-looper work so the view's map fragment is attached before mapOf looks
        // it up.
        shadowOf(Looper.getMainLooper()).idle()
        val map = mapOf(R.id.mapFragment)
        val clicked = mutableListOf<String>()
        var unselected = 0
        // Each point's click callback records its id in clicked. The constructor takes highlighted
        // before price, and highlighted defaults to false.
        fun point(id: String, lat: Double, lng: Double, price: String, highlighted: Boolean = false) =
            ViewModel.Point(id, lat, lng, highlighted, price) { clicked += id }
        view.render(ViewModel.Map(listOf(point("waw", 52.23, 21.01, "€120"), point("par", 48.86, 2.35, "€89", highlighted = true),
            point("rom", 41.9, 12.5, "€150")), onMarkerUnselected = { unselected++ }))

        // Sorting by tag gives [par, rom, waw], so it[2], it[0] and it[1] reorder them as waw, par
        // and rom to match the destructured names.
        val (waw, par, rom) = map.markers.sortedBy { it.tag as String }.let { listOf(it[2], it[0], it[1]) }
        // Below zoom 5 the plain points share one pin icon, while the highlighted par gets its own
        // icon and sits above them.
        assertTrue(map.cameraPosition.zoom < 5f)
        assertSame(waw.icon, rom.icon)
        assertNotSame(waw.icon, par.icon)
        assertTrue(par.zIndex > waw.zIndex)

        // At zoom 6 each marker gets its own icon, three in all; zooming back to 4 restores the
        // shared pin.
        map.moveCamera(CameraUpdateFactory.zoomTo(6f))
        assertEquals(3, map.markers.map { it.icon }.toSet().size)
        map.moveCamera(CameraUpdateFactory.zoomTo(4f))
        assertSame(waw.icon, rom.icon)

        // A marker tap calls that point's callback, raises it to zIndex 1, sets an icon apart from
        // the plain pins and centres the camera on it.
        map.clickMarker(waw)
        assertEquals(listOf("waw"), clicked)
        assertEquals(1f, waw.zIndex)
        assertNotSame(rom.icon, waw.icon)
        assertEquals(LatLng(52.23, 21.01), map.cameraPosition.target)
        // A tap on empty map calls onMarkerUnselected once and returns waw to the shared pin.
        // Selecting rom through render raises it without calling any click callback.
        map.clickMap(LatLng(0.0, 0.0))
        assertEquals(1, unselected)
        assertSame(rom.icon, waw.icon)
        view.render(ViewModel.SelectMarker("rom"))
        assertEquals(1f, rom.zIndex)
        assertEquals(listOf("waw"), clicked)

        val events = mutableListOf<UIEvent>()
        view.setEventsHandler { events += it }
        view.binding.closeButton.performClick()
        assertEquals(listOf(UIEvent.Close), events)
    }

    @Test
    fun routeDrawsItsLineBetweenTheAirportsWithThePlaneBetween() {
        val view = HuaweiRouteMapComponentView(activity)
        activity.setContentView(view)
        val map = mapOf(R.id.map)
        // The arguments are origin lat and lng, destination lat and lng, plane lat and lng, and
        // then the plane's rotation.
        view.render(RouteMapComponent.ViewModel(52.17, 20.97, 40.64, -73.78, 55.0, -30.0, 270.0))

        val origin = LatLng(52.17, 20.97)
        val plane = LatLng(55.0, -30.0)
        val destination = LatLng(40.64, -73.78)
        assertEquals(2, map.polylines.size)
        map.polylines.forEach {
            assertEquals(listOf(origin, plane, destination), it.points)
            assertTrue(it.isGeodesic)
        }
        assertEquals(setOf(origin, destination, plane), map.markers.map { it.position }.toSet())
        val planeMarker: Marker = map.markers.single { it.position == plane }
        assertTrue(planeMarker.isFlat)
        assertEquals(270f, planeMarker.rotation)
        // The target is the plain average of the two airports: (52.17 + 40.64) / 2 = 46.405 and
        // (20.97 - 73.78) / 2 = -26.405.
        assertEquals(LatLng((52.17 + 40.64) / 2, (20.97 - 73.78) / 2), map.cameraPosition.target)
    }

    /**
     * The map!! relies on getMapAsync calling back before it returns; a deferred callback would
     * make this throw.
     */
    private fun mapOf(fragmentId: Int): HuaweiMap {
        var map: HuaweiMap? = null
        (activity.supportFragmentManager.findFragmentById(fragmentId) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }
}
