package com.lorrerio.v2.autocomplete.domain.capabilities

/** The kind of place a search field asks the autocomplete for. */
enum class ExpectedPlaceType {
    Airport,
    City,
}
