package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

data class FilterCriteria(
    val airlines: Airlines,
    val airports: Airports
) {
    /**
     * Resets only airlines; airport selections are kept.
     */
    fun clearAirlines() = copy(
        airlines = airlines.deselectAll()
    )
}
