package com.lorrerio.autocomplete

import com.lorrerio.infrastructure.environment.Environment
import com.lorrerio.infrastructure.environment.EnvironmentProvider
import com.lorrerio.v2.autocomplete.domain.capabilities.ExpectedPlaceType
import com.lorrerio.v2.autocomplete.domain.capabilities.Place
import com.lorrerio.v2.autocomplete.domain.capabilities.PlaceName
import com.lorrerio.v2.infrastructure.ApplicationTypeProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.URLProtocol
import io.ktor.http.path
import kotlinx.serialization.Serializable

/**
 * Places from the autocomplete service of the app's brand and environment:
 * GET https://autocomplete.<brand>.com[suffix]/places/{code}?type=City|Airport.
 */
class HttpAutocompleteApi(
    private val httpClient: HttpClient,
    private val environmentProvider: EnvironmentProvider,
    private val applicationTypeProvider: ApplicationTypeProvider,
) : AutocompleteApi {

    @Serializable
    private class PlaceResponse(val cityName: String, val countryName: String, val cityCode: String? = null)

    override suspend fun getPlace(code: String, type: ExpectedPlaceType): Place {
        val brand = applicationTypeProvider.type.name.lowercase()
        val suffix = (environmentProvider.environment as? Environment.Custom)?.getHostSuffix().orEmpty()
        val response = httpClient.get {
            url {
                protocol = URLProtocol.HTTPS
                host = "autocomplete.$brand.com$suffix"
                path("places", code)
                parameters.append("type", type.name)
            }
        }.body<PlaceResponse>()
        return Place(response.cityName, response.countryName, response.cityCode?.let { PlaceName(it) })
    }
}
