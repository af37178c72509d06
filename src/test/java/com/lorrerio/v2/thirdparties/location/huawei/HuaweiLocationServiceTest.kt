/*
 * Tests the Huawei location service with Robolectric's location manager. With location off, the
 * service first asks the user to enable it through the settings enabler and then reports the last
 * known fix. With location on but no cached fix, it reports the first fresh update and stops
 * listening. The events list records what the listener receives, in order.
 */
package com.lorrerio.v2.thirdparties.location.huawei

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.SettingsClient
import com.lorrerio.v2.presentation.services.location.Location
import com.lorrerio.v2.presentation.services.location.LocationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HuaweiLocationServiceTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val locationManager = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    /**
     * The same enabler goes into the service and is called directly below to finish the settings
     * request.
     */
    private val enabler = HuaweiLocationEnabler(SettingsClient(activity))
    private val service = HuaweiLocationService(activity, FusedLocationProviderClient(activity), HuaweiApiAvailability.getInstance(), enabler)
    private val events = mutableListOf<Any>()
    private val listener = object : LocationService.LocationServiceListener {
        override fun onSearchStarted() { events += "started" }
        override fun onLocationFound(location: Location) { events += location }
        override fun onSearchFailed() { events += "failed" }
    }

    /**
     * Fine location is granted up front, so every test runs with the permission.
     */
    init {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun asksToEnableLocationSettingsThenFindsTheLastLocation() {
        locationManager.setLocationEnabled(false)
        assertTrue(service.isAvailable())
        service.findCurrentLocation(listener)

        // With location off, the service starts the settings screen for a result and reports
        // nothing yet, not even a search start.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, asked.intent.action)
        assertEquals(HuaweiLocationEnabler.RESOLVABLE_EXCEPTION_REQUEST_CODE, asked.requestCode)
        assertEquals(emptyList<Any>(), events)

        locationManager.setLocationEnabled(true)
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.23, 21.01))
        // Settings success resumes the search, which reports a start and then the cached GPS fix.
        enabler.onSettingsSuccess()
        assertEquals(listOf("started", Location(52.23, 21.01)), events)
    }

    @Test
    fun withoutACachedFixWaitsForOneFreshLocation() {
        locationManager.setLocationEnabled(true)
        service.findCurrentLocation(listener)
        assertEquals(listOf<Any>("started"), events)

        // Idling delivers each update on the main looper. Only the first update is reported, and
        // the service removes its update listener after it.
        locationManager.simulateLocation(fix(50.06, 19.94))
        shadowOf(Looper.getMainLooper()).idle()
        locationManager.simulateLocation(fix(50.07, 19.95))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("started", Location(50.06, 19.94)), events)
        assertEquals(0, locationManager.locationUpdateListeners.size)
    }

    /**
     * Builds a GPS fix at the given coordinates, stamped with the current time.
     */
    private fun fix(lat: Double, lng: Double) = android.location.Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
    }
}
