/*
 * Each object describes one filter edit. The edits are grouped under Airlines and Airports, so a
 * when can match a whole group, and each one carries the flag or code set that the matching
 * FilterCriteria function takes.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

sealed class FilterCriteriaChange {
    sealed class Airlines : FilterCriteriaChange()
    data class NoMultiLines(val selected: Boolean) : Airlines()
    data class AirlineCodes(val selectedCodes: Set<AirlineCode>) : Airlines()

    sealed class Airports : FilterCriteriaChange()
    data class NearbyAirports(val selected: Boolean) : Airports()
    data class ReturnToSameAirport(val selected: Boolean) : Airports()

    data class AirportsGroup(val selectedCodes: Set<AirportCode>) : Airports()

    data class StopoverAirports(val selectedCodes: Set<AirportCode>) : Airports()
}
