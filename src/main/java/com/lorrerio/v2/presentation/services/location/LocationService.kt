/*
 * Location lookup with an availability check and listener callbacks for start, found location and
 * failure.
 */
package com.lorrerio.v2.presentation.services.location

interface LocationService {
    fun isAvailable(): Boolean
    fun findCurrentLocation(listener: LocationServiceListener)

    interface LocationServiceListener {
        fun onSearchStarted()
        fun onLocationFound(location: Location)
        fun onSearchFailed()
    }
}
