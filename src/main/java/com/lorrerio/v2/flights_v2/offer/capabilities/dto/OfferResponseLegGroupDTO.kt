/*
 * Groups offer legs with two flags for near-airport arrival and departure.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities.dto

data class OfferResponseLegGroupDTO(
	val isArrivalOnNearAirport: Boolean,
	val isDepartureFromNearAirport: Boolean,
	val legs: List<OfferResponseLegDTO>
)
