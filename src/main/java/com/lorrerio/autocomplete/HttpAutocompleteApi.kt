package com.lorrerio.autocomplete

import com.lorrerio.v2.autocomplete.domain.capabilities.ExpectedPlaceType
import com.lorrerio.v2.autocomplete.domain.capabilities.Place
import com.lorrerio.v2.autocomplete.domain.capabilities.PlaceName
import com.lorrerio.v2.flightsv3.data.flightsearchresults.common.HostResolver
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import kotlinx.serialization.Serializable
import org.koin.dsl.module

/** Reads a place by its code from the flights gateway's places. */
class HttpAutocompleteApi(
    private val httpClient: HttpClient,
    private val hostResolver: HostResolver,
) : AutocompleteApi {
    override suspend fun getPlace(code: String, type: ExpectedPlaceType): Place =
        httpClient.get {
            url {
                host = hostResolver.buildHost()
                protocol = URLProtocol.HTTPS
                appendPathSegments("gateway", "v1", "places", code)
            }
            parameter("type", type.name)
        }.body<PlaceResponse>().let { Place(it.code, it.cityName, it.countryName, it.name?.let(::PlaceName)) }

    @Serializable
    private class PlaceResponse(val code: String, val name: String? = null, val cityName: String? = null, val countryName: String? = null)
}

val autocompleteModule = module {
    factory<AutocompleteApi> { HttpAutocompleteApi(get(), get()) }
}
