/*
 * Names the three trip types a search form can switch among.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

enum class TripTypeChange {
    OneWay,
    RoundTrip,
    MultiCity
}
