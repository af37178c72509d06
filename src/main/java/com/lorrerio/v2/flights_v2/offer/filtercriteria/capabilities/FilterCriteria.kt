/*
 * Holds the airline and airport filter choices and changes them without mutation. Each function
 * returns a copy with one part replaced and every other part left as it was. Optional parts are
 * updated through ?., so if a part is null, the copy keeps it null and the call changes nothing.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

data class FilterCriteria(
    val airlines: Airlines,
    val airports: Airports
) {
    fun clearAirlines() = copy(
        airlines = airlines.deselectAll()
    )
}

fun FilterCriteria.withNearbyAirports(selected: Boolean): FilterCriteria =
    copy(
        airports = airports.copy(
            nearby = airports.nearby?.withSelected(selected)
        )
    )

fun FilterCriteria.selectStopoverAirports(selectedAirportsCodes: Set<AirportCode>): FilterCriteria =
    copy(
        airports = airports.copy(
            stopoverAirports = airports.stopoverAirports?.withSelectedAirports(selectedAirportsCodes)
        )
    )

fun FilterCriteria.withReturnToSameAirport(selected: Boolean): FilterCriteria =
    copy(
        airports = airports.copy(
            returnToSameAirport = airports.returnToSameAirport?.withSelected(selected)
        )
    )

/**
 * Unlike the optional parts, the main airport group is always updated. Airports not in the set
 * become unselected.
 */
fun FilterCriteria.selectAirports(selectedAirports: Set<AirportCode>): FilterCriteria =
    copy(
        airports = airports.copy(
            airports = airports.airports.withSelectedAirports(selectedAirports)
        )
    )

fun FilterCriteria.withNoMultiLines(selected: Boolean): FilterCriteria =
    copy(
        airlines = airlines.copy(
            noMultiLines = airlines.noMultiLines?.withSelected(selected)
        )
    )

/**
 * airlineCodes is reached without ?., so this change always applies.
 */
fun FilterCriteria.selectAirlines(selectedAirlineCodes: Set<AirlineCode>): FilterCriteria =
    copy(
        airlines = airlines.copy(
            airlineCodes = airlines.airlineCodes.selectCodes(selectedAirlineCodes)
        )
    )
