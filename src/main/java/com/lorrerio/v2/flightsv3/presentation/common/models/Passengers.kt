/*
 * Holds passenger counts for four age groups plus limits for those counts; the counts can be
 * changed in place.
 */
package com.lorrerio.v2.flightsv3.presentation.common.models

data class Passengers(
    var adultsNumber: Int,
    var youthsNumber: Int,
    var childrenNumber: Int,
    var infantsNumber: Int,
    val constraints: Constraints = Constraints()
) {
    /**
     * Summed on every read, so in-place count changes show at once.
     */
    val totalPassengers: Int
        get() = adultsNumber + youthsNumber + childrenNumber + infantsNumber

    /**
     * Every limit defaults to zero unless supplied.
     */
    data class Constraints(
        val maxCounterValue: Int = 0,
        val minCounterValue: Int = 0,
        val maxOverallValue: Int = 0,
        val minOverallValue: Int = 0
    )
}
