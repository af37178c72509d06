package com.lorrerio.v2.flightsv3.presentation.searchresults.models

/** An airline of a leg group, by the name shown on the offer card. */
data class AirlineListItem(
    val name: String,
)
