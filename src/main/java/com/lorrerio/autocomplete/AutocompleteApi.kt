package com.lorrerio.autocomplete

import com.lorrerio.v2.autocomplete.domain.capabilities.ExpectedPlaceType
import com.lorrerio.v2.autocomplete.domain.capabilities.Place

/** Looks up the place behind a code picked in the autocomplete. */
interface AutocompleteApi {
    suspend fun getPlace(code: String, type: ExpectedPlaceType): Place
}
