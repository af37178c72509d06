/*
 * Adds helpers over DateCriteria: a match of two criteria within a margin of days, and a test for
 * the round-trip kind.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

import com.lorrerio.date.dateRange

/**
 * Each date of this criteria must fall inside dateRange(dayMargin) built around the matching date
 * of otherDateCriteria. A OneWay paired with a RoundTrip, in either order, falls to the else
 * branch and returns false.
 */
fun DateCriteria.isDateCriteriaInRange(otherDateCriteria: DateCriteria, dayMargin: Int): Boolean = when {
    this is DateCriteria.OneWay && otherDateCriteria is DateCriteria.OneWay -> {
        otherDateCriteria.departureDate.date.dateRange(dayMargin).contains(this.departureDate.date)
    }
    this is DateCriteria.RoundTrip && otherDateCriteria is DateCriteria.RoundTrip -> {
        val departuresInRange = otherDateCriteria.departureDate.date.dateRange(dayMargin)
        val returnsInRange = otherDateCriteria.returnDate.date.dateRange(dayMargin)

        // Both legs must match, so a departure in range with a return outside its range gives
        // false.
        departuresInRange.contains(this.departureDate.date)
                && returnsInRange.contains(this.returnDate.date)
    }
    else -> {
        false
    }
}

fun DateCriteria.isRoundTrip() = this is DateCriteria.RoundTrip
