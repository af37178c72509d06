package com.lorrerio.v2.di

import android.content.Context
import android.webkit.WebSettings
import com.lorrerio.autocomplete.AutocompleteApi
import com.lorrerio.autocomplete.HttpAutocompleteApi
import com.lorrerio.infrastructure.environment.Environment
import com.lorrerio.infrastructure.environment.EnvironmentProvider
import com.lorrerio.service.firebase.InstallationIdProvider
import com.lorrerio.v2.flightsv3.data.network.session.FlightSearchSessionProvider
import com.lorrerio.v2.infrastructure.ApplicationType
import com.lorrerio.v2.infrastructure.ApplicationTypeProvider
import com.lorrerio.v2.infrastructure.clients.PartnerDataProvider
import com.lorrerio.v2.infrastructure.clients.ktor.KtorFeatureInstaller
import com.lorrerio.v2.localisation.priceformats.configuration.infrastructure.FormattingConfigurationProvider
import com.lorrerio.v2.localisation.priceformats.configuration.infrastructure.SearchResultsFormattingConfigurationProvider
import com.lorrerio.v2.services.analytic.flights.FlightsAnalytics
import com.lorrerio.v2.services.analytic.flights.RecordingFlightsAnalytics
import com.lorrerio.v2.services.clock.KtxClockProvider
import com.lorrerio.v2.services.clock.SystemKtxClockProvider
import com.lorrerio.v2.services.crashlogger.CrashLogger
import com.lorrerio.v2.services.crashlogger.LogcatCrashLogger
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import org.koin.core.Koin
import org.koin.dsl.module

/**
 * The shared services the feature modules resolve: background dispatcher, HTTP client, server
 * environment, brand, partner, clock, crash log, places and analytics.
 *
 * Koin properties (assets/koin.properties): `api_host_suffix`, when set, selects
 * [Environment.Custom] with that suffix after the API host names (e.g. ":8443" for a server on this
 * machine); `partner_code` is the partner the searches are sent as.
 */
val infrastructureModule = module {
    single<CoroutineDispatcher>(dispatcherQualifier()) { Dispatchers.IO }

    // One client for the app: the OkHttp engine with every bound interceptor and every Ktor
    // feature installer of the graph, JSON bodies both ways.
    single {
        val interceptors = getAll<Interceptor>().distinct()
        val installers = getAll<KtorFeatureInstaller>().distinct()
        HttpClient(OkHttp) {
            engine { interceptors.forEach { addInterceptor(it) } }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            installers.forEach { it.install(this) }
        }
    }

    single<EnvironmentProvider> { PropertyEnvironmentProvider(getKoin()) }
    single<ApplicationTypeProvider> {
        object : ApplicationTypeProvider {
            override val type = ApplicationType.LORRERIO
        }
    }
    single<PartnerDataProvider> { PropertyPartnerDataProvider(getKoin()) }
    single<KtxClockProvider> { SystemKtxClockProvider() }
    // A currency takes the format the flight search results gave for it; before any results, the
    // system format.
    single { SearchResultsFormattingConfigurationProvider() }
    single<FormattingConfigurationProvider> { get<SearchResultsFormattingConfigurationProvider>() }
    single<CrashLogger> { LogcatCrashLogger() }
    single<AutocompleteApi> { HttpAutocompleteApi(get(), get(), get()) }
    single<InstallationIdProvider> { PreferencesInstallationIdProvider(get()) }
    single<FlightsAnalytics> {
        val context: Context = get()
        RecordingFlightsAnalytics(
            userId = { get<InstallationIdProvider>().provide().orEmpty() },
            sessionId = { get<FlightSearchSessionProvider>().getSessionId() },
            userAgent = { WebSettings.getDefaultUserAgent(context) },
        )
    }
}

/** Production, or [Environment.Custom] when the Koin property `api_host_suffix` is set. */
class PropertyEnvironmentProvider(private val koin: Koin) : EnvironmentProvider {
    override val environment: Environment
        get() = koin.getProperty<String>("api_host_suffix")?.let { Environment.Custom(it) } ?: Environment.Production
}

/** The partner from the Koin property `partner_code`; id and key are that code too. */
class PropertyPartnerDataProvider(private val koin: Koin) : PartnerDataProvider {
    override fun getPartnerCode(): String = koin.getProperty("partner_code", "")
    override fun getPartnerId(): String = getPartnerCode()
    override fun getPartnerKey(): String = getPartnerCode()
}

/** A random id made on first use and kept in the app's preferences. */
class PreferencesInstallationIdProvider(private val context: Context) : InstallationIdProvider {
    override fun provide(): String? {
        val preferences = context.getSharedPreferences("installation", Context.MODE_PRIVATE)
        return preferences.getString("id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("id", it).apply() }
    }
}
