/*
 * Compares two available search criteria on everything except their dates. Criteria of different
 * kinds, one-way against round-trip, never match. Otherwise both sides get the same placeholder
 * date criteria, and data-class equality then decides on the route and the passenger counts.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

import kotlinx.datetime.LocalDate

fun FlightOfferForFlex.SearchCriteria.Available.equalsIgnoringDates(
    other: FlightOfferForFlex.SearchCriteria.Available
): Boolean {
    val areBothOneWayCriteria = dateCriteria is DateCriteria.OneWay
            && other.dateCriteria is DateCriteria.OneWay
    val areBothRoundTripCriteria = dateCriteria is DateCriteria.RoundTrip
            && other.dateCriteria is DateCriteria.RoundTrip

    // Without this kind check, a one-way and a round-trip search on the same route would compare
    // equal once both are overwritten.
    return if (areBothOneWayCriteria || areBothRoundTripCriteria) {
        val ignoredDateCriteria = DateCriteria.OneWay(
            DepartureDate(LocalDate(1, 1, 1))
        )
        val thisWithIgnoredDateCriteria = copy(dateCriteria = ignoredDateCriteria)
        val otherWithIgnoredDateCriteria = other.copy(dateCriteria = ignoredDateCriteria)
        thisWithIgnoredDateCriteria == otherWithIgnoredDateCriteria
    } else false
}
