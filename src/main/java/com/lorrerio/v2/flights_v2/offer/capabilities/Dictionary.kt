package com.lorrerio.v2.flights_v2.offer.capabilities

import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCode

/** Names of the airlines an offer's trips fly with. */
data class Dictionary(val airlineNames: Map<AirlineCode, String>)
