package com.lorrerio.autocomplete

import com.lorrerio.v2.autocomplete.domain.capabilities.ExpectedPlaceType
import com.lorrerio.v2.autocomplete.domain.capabilities.Place

/** Places (cities, airports) by their code. */
interface AutocompleteApi {
    suspend fun getPlace(code: String, type: ExpectedPlaceType): Place
}
