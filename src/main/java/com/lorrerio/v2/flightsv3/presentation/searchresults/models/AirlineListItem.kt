package com.lorrerio.v2.flightsv3.presentation.searchresults.models

/** An airline of a result as listed: its name. */
data class AirlineListItem(val name: String)
