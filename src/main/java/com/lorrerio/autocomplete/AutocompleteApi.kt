package com.lorrerio.autocomplete

import com.lorrerio.v2.autocomplete.domain.capabilities.ExpectedPlaceType
import com.lorrerio.v2.autocomplete.domain.capabilities.Place
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/** Places by typed text or by code; a place that can't be had throws. */
interface AutocompleteApi {
    suspend fun findPlaces(query: String, type: ExpectedPlaceType): List<Place>

    suspend fun fetchPlace(code: String, type: ExpectedPlaceType): Place

    suspend fun getPlace(code: String, type: ExpectedPlaceType): Place = fetchPlace(code, type)
}

/** The autocomplete service at [baseUrl] (Koin property `autocomplete_url`). */
class RemoteAutocompleteApi(private val httpClient: HttpClient, private val baseUrl: String) : AutocompleteApi {
    override suspend fun findPlaces(query: String, type: ExpectedPlaceType): List<Place> =
        httpClient.get("$baseUrl/places") {
            parameter("query", query)
            parameter("type", type.name)
        }.body()

    override suspend fun fetchPlace(code: String, type: ExpectedPlaceType): Place =
        httpClient.get("$baseUrl/places/$code") { parameter("type", type.name) }.body()
}
