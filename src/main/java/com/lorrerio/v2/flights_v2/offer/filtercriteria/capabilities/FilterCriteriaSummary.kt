/*
 * Pairs the airline and airport filter groups with per-option result counts and lowest prices, and
 * reports whether any filter is active. FilterCriteriaSummary.isUnrestricted delegates to
 * Airlines.isUnrestricted and Airports.isUnrestricted, and each of those reads only the selection
 * state of its groups. Optional groups may be null.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

import com.lorrerio.v2.flights_v2.capabilities.Price

data class FilterCriteriaSummary(
    val airlines: Airlines,
    val airports: Airports
) {
    /**
     * True only when both halves report no selection, so one selected filter on either side makes
     * the whole summary restricted.
     */
    fun isUnrestricted() = airlines.isUnrestricted() && airports.isUnrestricted()

    /**
     * Shared shape of the per-option summaries; isNotEmpty is true for any count above zero, so a
     * count of 0 reads as empty.
     */
    interface Summary {
        val count: Int

        fun isNotEmpty() = count > 0
    }

    data class Airlines(
        val noMultiLines: NoMultiLines?,
        val airlineCodes: AirlineCodes
    ) {
        // A missing filter group counts as unrestricted.
        fun isUnrestricted() =
            (noMultiLines?.group?.isNotSelected() ?: true) &&
                airlineCodes.group.noneSelected()

        /**
         * Summary for the optional no-multi-lines group; when it is null, Airlines treats that
         * group as not selected.
         */
        data class NoMultiLines(
            val group: com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.NoMultiLines,
            override val count: Int,
            val minPrice: Price?
        ) : Summary

        /**
         * Holds the airline selection group beside a map giving each airline code its own count
         * and lowest price.
         */
        data class AirlineCodes(
            val group: com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCodes,
            val codesToSummaries: Map<AirlineCode, Summary>
        ) {
            data class Summary(override val count: Int, val minPrice: Price?) : FilterCriteriaSummary.Summary
        }
    }

    /**
     * isUnrestricted needs each of the three optional groups to be null or unselected, and no
     * airport in any city of the airports group to be selected; for example, all optional groups
     * null and no airport selected gives true.
     */
    data class Airports(
        val nearby: NearbyAirports?,
        val returnToSameAirport: ReturnToSameAirport?,
        val airports: AirportsGroup,
        val stopoverAirports: StopoverAirports?
    ) {
        // A missing filter group counts as unrestricted.
        fun isUnrestricted() =
            (nearby?.group?.isNotSelected() ?: true) &&
            (returnToSameAirport?.group?.isNotSelected() ?: true) &&
            airports.group.cities.none { city -> city.airports.any { it.selected } } &&
            (stopoverAirports?.group?.isNotSelected() ?: true)

        data class NearbyAirports(val group: com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.NearbyAirports, override val count: Int, val minPrice: Price?) : Summary

        data class ReturnToSameAirport(val group: com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.ReturnToSameAirport, override val count: Int, val minPrice: Price?) : Summary

        /**
         * Keyed by airport code so each selectable airport carries its own count and lowest price.
         */
        data class AirportsGroup(val group: com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirportsGroup, val airportCodesToSummaries: Map<AirportCode, Summary>) : Filter() {
            data class Summary(override val count: Int, val minPrice: Price?) : FilterCriteriaSummary.Summary
        }

        data class StopoverAirports(val group: com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.StopoverAirports, val airportCodesToSummaries: Map<AirportCode, Summary>) : Filter() {
            data class Summary(override val count: Int, val minPrice: Price?) : FilterCriteriaSummary.Summary
        }
    }
}
