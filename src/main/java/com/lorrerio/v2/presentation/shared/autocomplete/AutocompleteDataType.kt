package com.lorrerio.v2.presentation.shared.autocomplete

import com.lorrerio.v2.autocomplete.domain.capabilities.ExpectedPlaceType

/** What an autocomplete screen is asked for: the field it fills and the kind of place it offers. */
enum class AutocompleteDataType(val placeType: ExpectedPlaceType) {
    FLIGHTS_V2_FROM(ExpectedPlaceType.Airport),
    FLIGHTS_V2_TO(ExpectedPlaceType.Airport),
}
