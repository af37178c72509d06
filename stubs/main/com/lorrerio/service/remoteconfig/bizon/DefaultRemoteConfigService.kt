/*
 * Stand-in for the app's remote-configuration service (not rebuilt): every configuration type
 * answers its defaults, so the flight search runs as configured when no remote value is set.
 */
package com.lorrerio.service.remoteconfig.bizon

class DefaultRemoteConfigService : BizonRemoteConfigService {
    override fun getConfiguration(type: ConfigurationType): RemoteConfiguration = when (type) {
        ConfigurationType.FLIGHT_SEARCH -> RemoteConfiguration.FlightSearch(1, null, null)
        ConfigurationType.ESKY_SHIELD -> RemoteConfiguration.EskyShield(false, 0.0, null, null)
    }
}
