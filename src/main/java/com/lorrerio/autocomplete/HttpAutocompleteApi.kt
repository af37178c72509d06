/*
 * Implements AutocompleteApi over Ktor's HttpClient. Both calls build their URL with placesUrl,
 * which reads the brand and the environment from the providers on each request, so a change to
 * either applies from the next call on. The JSON answer is decoded into the private PlaceResponse
 * and then mapped to the domain Place.
 */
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
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path
import kotlinx.serialization.Serializable

/**
 * Places from the autocomplete service of the app's brand and environment:
 * GET https://autocomplete.<brand>.com[suffix]/places?query=&type= (matches) and /places/{code}?type=City|Airport.
 */
class HttpAutocompleteApi(
    private val httpClient: HttpClient,
    private val environmentProvider: EnvironmentProvider,
    private val applicationTypeProvider: ApplicationTypeProvider,
) : AutocompleteApi {

    /**
     * Every field but cityCode must be present in the JSON; a missing cityCode defaults to null.
     */
    @Serializable
    private class PlaceResponse(val code: String, val name: String, val cityName: String, val countryName: String, val cityCode: String? = null) {
        /**
         * Arguments follow Place's order: city and country names, the city code wrapped as
         * PlaceName, then the place's own code and name.
         */
        fun toPlace() = Place(cityName, countryName, cityCode?.let { PlaceName(it) }, code, name)
    }

    override suspend fun findPlaces(query: String, type: ExpectedPlaceType): List<Place> =
        httpClient.get {
            url {
                placesUrl()
                parameters.append("query", query)
                // The enum constant's name is sent, City or Airport.
                parameters.append("type", type.name)
            }
        }.body<List<PlaceResponse>>().map { it.toPlace() }

    override suspend fun getPlace(code: String, type: ExpectedPlaceType): Place =
        httpClient.get {
            url {
                // The code becomes one more path segment, giving /places/{code}.
                placesUrl(code)
                parameters.append("type", type.name)
            }
        }.body<PlaceResponse>().toPlace()

    private fun URLBuilder.placesUrl(vararg segments: String) {
        val brand = applicationTypeProvider.type.name.lowercase()
        // Only a Custom environment adds a suffix; for example, brand type ABC with suffix .test
        // gives the host autocomplete.abc.com.test.
        val suffix = (environmentProvider.environment as? Environment.Custom)?.getHostSuffix().orEmpty()
        protocol = URLProtocol.HTTPS
        host = "autocomplete.$brand.com$suffix"
        path("places", *segments)
    }
}
