/*
 * Derives the flights API host from the application type and the environment, and picks a second
 * host from the environment alone. Every flights host starts with "flightsapi." and the app-name
 * segment, so only the ending changes.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.common

import com.lorrerio.infrastructure.environment.Environment
import com.lorrerio.infrastructure.environment.EnvironmentProvider
import com.lorrerio.v2.infrastructure.ApplicationType
import com.lorrerio.v2.infrastructure.ApplicationTypeProvider

class HostResolver(
    private val environmentProvider: EnvironmentProvider,
    private val applicationTypeProvider: ApplicationTypeProvider,
) {
    private fun resolveAppName(provider: ApplicationTypeProvider): String =
        when (provider.type) {
            ApplicationType.ESKY -> "esky"
            ApplicationType.LORRERIO -> "lorrerio"
        }

    /**
     * When forceProduction is true, the environment is never read, so even under Staging the
     * result is "flightsapi.<app>.com". Otherwise Staging adds ".staging" and Custom adds
     * getHostSuffix(); for example, a suffix of ".test" gives "flightsapi.<app>.com.test".
     */
    fun buildHost(forceProduction: Boolean = false): String =
        if (forceProduction) {
            "flightsapi.${resolveAppName(applicationTypeProvider)}.com"
        } else {
            when (val environment = environmentProvider.environment) {
                is Environment.Staging -> "flightsapi.${resolveAppName(applicationTypeProvider)}.com.staging"
                is Environment.Production -> "flightsapi.${resolveAppName(applicationTypeProvider)}.com"
                is Environment.Custom -> "flightsapi.${resolveAppName(applicationTypeProvider)}.com${environment.getHostSuffix()}"
            }
        }

    /**
     * The result depends only on the environment, since the application type and forceProduction
     * play no part, and Staging and Custom return the same host.
     */
    fun getPmsHost(): String =
        when (environmentProvider.environment) {
            is Environment.Staging -> "pms.eskyspace.com"
            is Environment.Custom -> "pms.eskyspace.com"
            is Environment.Production -> "esky.com"
        }
}
