/*
 * Koin module that wires the older flight search, from a preference-backed form store up to the
 * form, criteria, offer and filter APIs. Each single is created lazily on its first get and then
 * reused. Every get() resolves by the parameter type it fills. Types not declared here, such as
 * the environment, the HTTP client or price formatting, must come from another loaded module, or
 * Koin throws when the single that needs them is first created.
 */
package com.lorrerio.v2.infrastructure.flights_v2

import com.lorrerio.service.remoteconfig.bizon.BizonRemoteConfigService
import com.lorrerio.service.remoteconfig.bizon.DefaultRemoteConfigService
import com.lorrerio.v2.flights_v2.offer.OfferApi
import com.lorrerio.v2.flights_v2.offer.filtercriteria.FilterCriteriaApi
import com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure.FilterCriteriaRepository
import com.lorrerio.v2.flights_v2.offer.filtercriteria.services.createFilterCriteriaApi
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferProvider
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferRepository
import com.lorrerio.v2.flights_v2.offer.services.createEskyOfferApi
import com.lorrerio.v2.flights_v2.searchcriteria.SearchCriteriaApi
import com.lorrerio.v2.flights_v2.searchcriteria.services.createEskySearchCriteriaService
import com.lorrerio.v2.flights_v2.searchform.FlightSearchFormApi
import com.lorrerio.v2.flights_v2.searchform.infrastructure.FlightSearchFormRepository
import com.lorrerio.v2.flights_v2.searchform.services.FlightSearchFormService
import com.lorrerio.v2.infrastructure.flights_v2.offer.EskyOfferRepository
import com.lorrerio.v2.infrastructure.flights_v2.offer.filtercriteria.EskyFilterCriteriaRepository
import com.lorrerio.v2.infrastructure.flights_v2.offer.remote.EskyOfferProvider
import com.lorrerio.v2.infrastructure.flights_v2.offer.remote.LocalConfigurationProvider
import com.lorrerio.v2.infrastructure.flights_v2.offer.remote.RuntimeMode
import com.lorrerio.v2.infrastructure.flights_v2.offer.remote.SessionIdProvider
import com.lorrerio.v2.infrastructure.flights_v2.searchform.FlightSearchFormRepositoryLocalDataStore
import com.lorrerio.v2.infrastructure.flights_v2.searchform.LocalFlightSearchFormRepository
import com.lorrerio.v2.infrastructure.flights_v2.searchform.local.EskyFlightSearchFormRepositoryLocalDataStore
import com.lorrerio.v2.infrastructure.sharedprefs.SharedPreferences
import java.util.UUID
import org.koin.dsl.module

/**
 * The older flight search: the flights_v2 APIs over their stores, as the factory functions of
 * those packages build them. One instance each, so the form, the offers and the filters are shared
 * by every screen of the search.
 */
val flightsV2Module = module {
    // The form is kept in the preferences file named "flights_v2_search_form". Changing this name
    // points the store at a different file, so a form saved under the old name is no longer read.
    single<FlightSearchFormRepositoryLocalDataStore> {
        EskyFlightSearchFormRepositoryLocalDataStore(get<SharedPreferences.SettingsFactory>()("flights_v2_search_form"))
    }
    // The repository's observers skip a stored null form, so an empty store emits nothing to them.
    single<FlightSearchFormRepository> { LocalFlightSearchFormRepository(get()) }
    single<FlightSearchFormApi> { FlightSearchFormService(get(), get()) }
    single<SearchCriteriaApi> { createEskySearchCriteriaService(get()) }

    single<OfferRepository> { EskyOfferRepository() }
    single<FilterCriteriaRepository> { EskyFilterCriteriaRepository() }
    // Named arguments keep each dependency tied to its parameter. The session id and local
    // configuration come from the singles below.
    single<OfferProvider> {
        EskyOfferProvider(
            environmentProvider = get(),
            applicationTypeProvider = get(),
            sessionIdProvider = get(),
            partnerDataProvider = get(),
            localConfiguration = get(),
            remoteConfiguration = get(),
            priceFormattingService = get(),
            httpClient = get(),
            crashLogger = get(),
        )
    }
    // Five positional gets, each resolved by the factory's parameter types. Adding a parameter to
    // createEskyOfferApi needs another get() here.
    single<OfferApi> { createEskyOfferApi(get(), get(), get(), get(), get()) }
    single<FilterCriteriaApi> { createFilterCriteriaApi(get()) }

    // One id for this run of the app.
    single<SessionIdProvider> { UUID.randomUUID().toString().let { id -> SessionIdProvider { id } } }
    // Only the config name can vary: it is read from the Koin property "flights_v2_config_name" on
    // each call and falls back to "en" when unset. Runtime mode is fixed to Production, and
    // logging and trial mode are fixed to off.
    single<LocalConfigurationProvider> {
        object : LocalConfigurationProvider {
            override fun getConfigName(): String = getProperty("flights_v2_config_name", "en")
            override fun getRuntimeMode(): RuntimeMode = RuntimeMode.Production
            override fun isLoggingEnabled(): Boolean = false
            override fun isTrialMode(): Boolean = false
        }
    }
    // Created without arguments, so it needs nothing from the container.
    single<BizonRemoteConfigService> { DefaultRemoteConfigService() }
}
