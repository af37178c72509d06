/*
 * Drives the Huawei and Google implementations through the shared UniversalMap interface over maps
 * built on a 1080×1920 view. Listener callbacks are collected as strings in events so their order
 * can be checked. Clicks on markers and on empty map are used to check icon swaps, info windows,
 * camera offset, centring, fitting and clustering. Koin is stopped after each test.
 */
package com.lorrerio.v2.presentation.common.universalmap

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.libraries.maps.GoogleMap
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.LatLng
import com.lorrerio.v2.presentation.common.universalmap.UniversalMap.Coordinates
import com.lorrerio.v2.presentation.common.universalmap.UniversalMap.MarkerData.IconMarker
import com.lorrerio.v2.presentation.common.universalmap.UniversalMap.MarkerData.TextMarker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UniversalMapTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Laying the view out gives the maps a real size, so projections map coordinates to pixels
     * within 1080×1920.
     */
    private val surface = View(context).apply { layout(0, 0, 1080, 1920) }
    private val events = mutableListOf<String>()
    private val listener = object : UniversalMap.MapListener {
        override fun onMarkerSelected(id: String) { events += "selected $id" }
        override fun onMarkerDeselected(id: String) { events += "deselected $id" }
    }
    /**
     * The icon holds a selected and an unselected drawable, the two Android star images below, so
     * a marker's resource id tells which state it is in.
     */
    private val warsaw = IconMarker("waw", IconMarker.Icon(SELECTED, UNSELECTED), "Warsaw", coordinates = Coordinates(52.23, 21.01))
    private val lisbon = IconMarker("lis", IconMarker.Icon(SELECTED, UNSELECTED), "Lisbon", coordinates = Coordinates(38.72, -9.14))

    @After
    fun stop() = stopKoin()

    @Test
    fun huaweiMapSelectsAndDeselectsMarkersAndMovesTheCamera() {
        val map = HuaweiMap(surface)
        val universalMap: UniversalMap = HuaweiUniversalMap(context, map)
        universalMap.setListener(listener)
        universalMap.setConfiguration(UniversalMap.MapConfiguration(selectedMarkerCameraYOffsetInPixels = 100))
        universalMap.addUnclusteredMarkers(listOf(warsaw, lisbon))
        // Destructuring expects the two markers in the order they were added.
        val (waw, lis) = map.markers
        assertEquals(UNSELECTED, waw.icon.resourceId)

        map.clickMarker(waw)
        assertEquals(SELECTED, waw.icon.resourceId)
        assertTrue(waw.isInfoWindowShown)
        // The selected marker should sit 100 px above the vertical centre: 1920 / 2 − 100 = 860,
        // within 1 px.
        assertEquals(1920 / 2 - 100.0, map.projection.toScreenLocation(waw.position).y.toDouble(), 1.0)
        map.clickMarker(lis)
        // Switching from waw to lis swaps waw's icon back, yet events holds no "deselected waw",
        // so only the new selection is reported.
        assertEquals(UNSELECTED, waw.icon.resourceId)
        assertFalse(waw.isInfoWindowShown)
        map.clickMap(LatLng(0.0, 0.0))
        assertFalse(lis.isInfoWindowShown)
        assertEquals(listOf("selected waw", "selected lis", "deselected lis"), events)

        universalMap.moveCameraToCenterOf(listOf(warsaw, lisbon), UniversalMap.Zoom.CONTINENT)
        // CONTINENT maps to zoom level 5 here.
        assertEquals(5f, map.cameraPosition.zoom)
        // The camera is centred between the markers: (52.23 + 38.72) / 2 = 45.475.
        assertEquals(45.475, map.cameraPosition.target.latitude, 1e-9)
        universalMap.moveCameraToFit(listOf(warsaw, lisbon))
        // After fitting, every marker's screen point must lie within the 1080×1920 view.
        for (marker in map.markers) {
            val point = map.projection.toScreenLocation(marker.position)
            assertTrue(point.toString(), point.x in 0..1080 && point.y in 0..1920)
        }

        universalMap.clear()
        universalMap.addClusteredMarkers(listOf(TextMarker("t", "€99", coordinates = Coordinates(50.0, 20.0))))
        // Clustered markers switch clustering on for the map and are themselves clusterable.
        assertTrue(map.isMarkersClustering && map.markers.single().isClusterable)
    }

    @Test
    fun googleMapSelectsIconMarkersAndClusteredTextMarkers() {
        val map = GoogleMap(surface)
        val universalMap: UniversalMap = GoogleUniversalMap(context, map)
        universalMap.setListener(listener)
        universalMap.addUnclusteredMarkers(listOf(warsaw))
        val waw = map.markers.single()
        map.clickMarker(waw)
        assertEquals(SELECTED, waw.icon.resourceId)
        assertTrue(waw.isInfoWindowShown)
        // A tap on empty map clears the selection, restoring the unselected icon and closing the
        // info window.
        map.clickMap(com.google.android.libraries.maps.model.LatLng(0.0, 0.0))
        assertEquals(UNSELECTED, waw.icon.resourceId)
        assertFalse(waw.isInfoWindowShown)

        universalMap.clear()
        val rome = TextMarker("rom", "€120", "Rome", coordinates = Coordinates(41.9, 12.5))
        val oslo = TextMarker("osl", "€80", "Oslo", coordinates = Coordinates(59.91, 10.75))
        universalMap.addClusteredMarkers(listOf(rome, oslo))
        universalMap.moveCameraToFit(listOf(rome, oslo))
        assertEquals(setOf("Rome", "Oslo"), map.markers.map { it.title }.toSet())
        map.clickMarker(map.markers.single { it.title == "Rome" })
        // Selecting a clustered text marker moves the camera onto it: latitude 41.9, within 0.1.
        assertEquals(41.9, map.cameraPosition.target.latitude, 0.1)
        map.clickMap(com.google.android.libraries.maps.model.LatLng(0.0, 0.0))
        assertEquals(listOf("selected waw", "deselected waw", "selected rom", "deselected rom"), events)
    }

    private companion object {
        val SELECTED = android.R.drawable.star_on
        val UNSELECTED = android.R.drawable.star_off
    }
}
