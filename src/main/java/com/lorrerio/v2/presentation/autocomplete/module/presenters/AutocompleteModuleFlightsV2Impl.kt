package com.lorrerio.v2.presentation.autocomplete.module.presenters

/** The flights autocomplete: which end of which kind of trip the picked place is for. */
class AutocompleteModuleFlightsV2Impl {
    enum class Direction { Departure, Arrival }

    enum class TripType { OneWay, RoundTrip, MultiCity }
}
