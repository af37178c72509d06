package com.lorrerio.autocomplete

import com.lorrerio.v2.autocomplete.domain.capabilities.ExpectedPlaceType
import com.lorrerio.v2.autocomplete.domain.capabilities.Place

/** Places (cities, airports): those matching a typed text, or one by its code. */
interface AutocompleteApi {
    suspend fun findPlaces(query: String, type: ExpectedPlaceType): List<Place>

    suspend fun getPlace(code: String, type: ExpectedPlaceType): Place
}
