/*
 * Models flight-offer filter state as immutable data classes nested in FiltersMock. Each filter
 * subclasses the sealed Filter, so a when over Filter can be exhaustive. Every property is
 * private, so outside code can build and compare these values but cannot read them back through
 * properties.
 */
package com.lorrerio.v2.flights.offers.filters

import com.lorrerio.v2.flights_v2.capabilities.Destination
import com.lorrerio.v2.flights_v2.capabilities.Price

data class FiltersMock(
    private val flightTime: FlightTimeFilter,
    private val arrival: DateCriteriaFilter.Arrival,
    private val departure: DateCriteriaFilter.Departure,
    private val legs: LegsFilter,
    private val airlines: AirlineFilter,
) {
    sealed class DateCriteriaFilter : Filter() {

        /**
         * TimeRange is plain data, not a Filter, and Arrival and Departure each hold one for
         * inBound and one for outBound.
         */
        data class TimeRange(
            private val destination: Destination,
            private val currentRange: ClosedRange<Int>,
            private val currentVolumes: List<Any>,
        )

        data class Arrival(
            private val inBound: TimeRange,
            private val outBound: TimeRange
        ) : DateCriteriaFilter()

        data class Departure(
            private val inBound: TimeRange,
            private val outBound: TimeRange
        ) : DateCriteriaFilter()
    }

    data class LegsFilter(
        private val current: Set<Type>,
        private val possible: Set<Option>,
    ) : Filter() {

        /**
         * Because price defaults to null, enabled must be passed by name whenever price is left
         * out.
         */
        data class Option(
            private val type: Type,
            private val price: Price? = null,
            private val enabled: Boolean,
        )

        enum class Type {
            None, One, TwoOrMore
        }
    }

    /**
     * ClosedRange requires FlightTime to be Comparable, and nothing here checks that current lies
     * inside possibleRange.
     */
    data class FlightTimeFilter(
        private val possibleRange: ClosedRange<FlightTime>,
        private val current: FlightTime,
    ) : Filter()

    data class AirlineFilter(
        private val currentCodes: Set<String>,
        private val possible: Set<Option>,
    ) : Filter() {

        data class Option(
            private val name: String,
            private val airlineCode: String,
            private val price: Price? = null,
            private val enabled: Boolean,
        )
    }

    sealed class Filter
}
