/*
 * Remote settings looked up by type; getConfiguration returns the sealed base, so callers must
 * match on the subclass they expect.
 */
package com.lorrerio.service.remoteconfig.bizon

/** The app's remote configuration, one entry per [ConfigurationType]. */
interface BizonRemoteConfigService {
    fun getConfiguration(type: ConfigurationType): RemoteConfiguration
}

enum class ConfigurationType { FLIGHT_SEARCH, ESKY_SHIELD }

sealed class RemoteConfiguration {
    /**
     * The nullable flags may be absent from the configuration.
     */
    data class FlightSearch(
        val serviceClass: Int,
        val shouldPresentTransactionFee: Boolean?,
        val shouldPresentPriceDetails: Boolean?,
    ) : RemoteConfiguration()

    data class EskyShield(
        val enabled: Boolean,
        val revenueShare: Double,
        val enableForMultiline: Boolean?,
        val enableForMultiTicket: Boolean?,
    ) : RemoteConfiguration()
}
