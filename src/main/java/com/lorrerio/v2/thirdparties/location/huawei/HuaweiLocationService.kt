/*
 * Finds the device's current location through HMS for a LocationService caller. isAvailable checks
 * that HMS is usable. findCurrentLocation first asks the LocationEnabler to confirm location
 * settings, then tries the fused client's last known location, and only when that is null
 * subscribes to updates and takes the first result. The listener gets onSearchStarted once
 * settings pass, then either onLocationFound with latitude and longitude or onSearchFailed.
 */
package com.lorrerio.v2.thirdparties.location.huawei

import android.app.Activity
import android.os.Looper

import com.lorrerio.v2.presentation.services.location.Location
import com.lorrerio.v2.presentation.services.location.LocationService
import com.lorrerio.v2.thirdparties.location.shared.LocationEnabler
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult

class HuaweiLocationService(
    private val activity: Activity,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val availabilityApi: HuaweiApiAvailability,
    private val locationEnabler: LocationEnabler
) : LocationService {

    /**
     * Any result other than ConnectionResult.SUCCESS counts as unavailable.
     */
    override fun isAvailable() = availabilityApi.isHuaweiMobileServicesAvailable(activity) == ConnectionResult.SUCCESS

    override fun findCurrentLocation(listener: LocationService.LocationServiceListener) {
        locationEnabler.enable(activity, object : LocationEnabler.LocationEnablerListener {
            override fun onSettingsSuccess() {
                listener.onSearchStarted()

                // A cached location is used when one exists, which avoids waiting for a fresh fix.
                fusedLocationClient.lastLocation
                    .addOnSuccessListener {
                        if (it == null) {
                            requestLocationUpdates(listener)
                        } else {
                            listener.onLocationFound(it.toPresentationLocation())
                        }
                    }
                    .addOnFailureListener {
                        listener.onSearchFailed()
                    }
            }

            // Declined or unresolvable settings end the search without onSearchStarted ever being
            // called.
            override fun onSettingsCanceled() {
                listener.onSearchFailed()
            }
        })
    }

    /**
     * Keeps only latitude and longitude; other fields of the platform Location are dropped.
     */
    private fun android.location.Location.toPresentationLocation() = Location(latitude, longitude)

    private fun createLocationCallback(listener: LocationService.LocationServiceListener): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Updates are removed on the first result, so this callback delivers one location
                // and then stops.
                fusedLocationClient.removeLocationUpdates(this)
                listener.onLocationFound(
                        Location(
                                locationResult.lastLocation.latitude,
                                locationResult.lastLocation.longitude
                        )
                )
            }
        }
    }

    private fun requestLocationUpdates(listener: LocationService.LocationServiceListener) {
        val locationCallback = createLocationCallback(listener)

        // Callbacks are delivered on the looper of the thread running this call, which here is the
        // thread the last-location success listener runs on.
        fusedLocationClient.requestLocationUpdates(
                LocationRequest(),
                locationCallback,
                Looper.myLooper())
    }
}
