/*
 * Wires the flight search results data layer into Koin. HostResolver, the remote data source,
 * Pager and the repository are built fresh on each request. The session provider and the query-ID
 * store are shared singletons, so every Pager and remote source works on the same session and
 * query-ID state. Pager combines the remote source, the query-ID store, a qualified dispatcher and
 * an https host string.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.di

import com.lorrerio.v2.di.dispatcherQualifier
import com.lorrerio.v2.flightsv3.data.config.repositories.HeaderAccessibilityRepository
import com.lorrerio.v2.flightsv3.data.flightsearchresults.common.HostResolver
import com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.local.QueryIDLocalDataSource
import com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.remote.FlightSearchRemoteDataSource
import com.lorrerio.v2.flightsv3.data.flightsearchresults.paging.Pager
import com.lorrerio.v2.flightsv3.data.flightsearchresults.repositories.RemoteFlightSearchRepository
import com.lorrerio.v2.flightsv3.data.network.session.FlightSearchSessionProvider
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.repositories.FlightSearchRepository
import com.lorrerio.v2.infrastructure.clients.PartnerDataProvider
import com.lorrerio.v2.services.crashlogger.CrashLogger
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.dsl.module

/**
 * With createdAtStart = false, nothing is built when the module loads; each definition is created
 * on its first get.
 */
val flightsSearchResultsModule = module(createdAtStart = false) {

    // Both constructor arguments are resolved by type from the container.
    factory<HostResolver> {
        HostResolver(
            get(),
            get()
        )
    }

    factory<FlightSearchRemoteDataSource> {
        val httpClient = get<HttpClient>()
        val sessionProvider = get<FlightSearchSessionProvider>()
        val hostResolver = get<HostResolver>()
        val partnerDataProvider = get<PartnerDataProvider>()
        val crashLogger = get<CrashLogger>()
        val headerAccessibilityRepository = get<HeaderAccessibilityRepository>()

        // The argument order differs from the lookups above (headerAccessibilityRepository comes
        // before crashLogger) and must match the constructor's parameter order.
        FlightSearchRemoteDataSource(
            httpClient,
            sessionProvider,
            hostResolver,
            partnerDataProvider,
            headerAccessibilityRepository,
            crashLogger
        )
    }

    // As a single, one session provider is shared by every data source the factory above creates.
    single<FlightSearchSessionProvider> {
        FlightSearchSessionProvider()
    }

    // As a single, query IDs stored here survive across Pager instances.
    single<QueryIDLocalDataSource> {
        QueryIDLocalDataSource()
    }

    factory<Pager> {
        val source  = get<FlightSearchRemoteDataSource>()
        val queryIDDS = get<QueryIDLocalDataSource>()
        val ioDispatcher = get<CoroutineDispatcher>(dispatcherQualifier())
        val hostName = "https://${get<HostResolver>().getPmsHost()}"

        Pager(
            source,
            queryIDDS,
            ioDispatcher,
            hostName,
            get<CrashLogger>(),
        )
    }

    factory<FlightSearchRepository> {
        RemoteFlightSearchRepository(
            get(),
        )
    }
}
