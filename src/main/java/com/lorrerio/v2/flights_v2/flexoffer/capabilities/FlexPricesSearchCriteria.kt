/*
 * Groups the inputs of a flex price search; the private constructor blocks direct construction
 * from outside the class.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

data class FlexPricesSearchCriteria private constructor(
    val range: UInt,
    val useNearbyAirports: Boolean,
    val dateCriteria: DateCriteria,
    val flightSearchCriteria: FlightOfferForFlex.SearchCriteria.Available
)
