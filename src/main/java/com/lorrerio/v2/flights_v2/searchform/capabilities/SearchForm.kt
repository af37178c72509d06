/*
 * Holds the editable flight search form: a sealed base with one-way, round and multi variants that
 * share trip class, passengers and a list of trips. sanitizeDates runs the trips through
 * clearPastDates and writes the result back into whichever variant this is, so past dates are
 * removed from the form in place. Trip is the unchecked leg used while editing, with every field
 * nullable, and Passengers holds the four traveller counts.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

import com.lorrerio.v2.flights_v2.capabilities.Destination
import com.lorrerio.v2.services.clock.KtxClockProvider
import kotlinx.datetime.toLocalDateTime

sealed class SearchForm {

    abstract var tripClass: TripClass
    abstract var passengers: Passengers
    abstract val trips: List<Trip>

    abstract fun asOneWay(): OneWayForm
    abstract fun asRound(): RoundForm
    abstract fun asMulti(
        multi: SearchCriteria.Constraints.Multi = SearchCriteria.Constraints.Multi(),
    ): MultiForm

    /**
     * Nullifies the trip's [DateCriteria] if they are in the past.
     */
    private fun clearPastDates(list: List<Trip>, provider: KtxClockProvider): List<Trip> =
        list.map { orig ->
            val today = provider.clock.now().toLocalDateTime(provider.timeZone).date
            var trip = orig
            val dateCriteria = trip.dateCriteria

            // Keeps a date on or after today: a date one day before today becomes null, today's
            // own date is kept, and a trip with no criteria passes through unchanged.
            if (dateCriteria != null) {
                trip = trip.copy(
                    dateCriteria = dateCriteria.takeIf { it.date >= today }
                )
            }
            trip
        }

    fun sanitizeDates(clockProvider: KtxClockProvider) {
        val trips = trips
        val sanitizedTrips = clearPastDates(trips, clockProvider)

        // Trip is a data class, so the lists compare by value and the form is written only when
        // some date was actually cleared.
        if (sanitizedTrips != trips) {
            when (this) {
                is MultiForm -> {
                    mutableTrips.clear()
                    mutableTrips += sanitizedTrips
                }
                is OneWayForm -> trip = trip.copy(dateCriteria = null)
                is RoundForm -> {
                    // Index 0 feeds the outbound trip and index 1 the return date. A missing index
                    // yields null, which clears that date.
                    val trip0 = sanitizedTrips.getOrNull(0)
                    val trip1 = sanitizedTrips.getOrNull(1)

                    trip = trip.copy(dateCriteria = trip0?.dateCriteria)
                    returnDate = trip1?.dateCriteria
                }
            }
        }
    }

    data class Trip(
        val departure: Destination? = null,
        val arrival: Destination? = null,
        val dateCriteria: DateCriteria? = null,
    ) {
        fun reversed(): Trip = copy(
            departure = arrival,
            arrival = departure
        )

        companion object {
            fun fromDate(date: DateCriteria? = null) = Trip(dateCriteria = date)
        }
    }

    data class Passengers(
        val adultsNumber: Int,
        val youthsNumber: Int,
        val childrenNumber: Int,
        val infantsNumber: Int,
    ) {
        companion object {
            fun createDefault() = Passengers(1, 0, 0, 0)
        }

        /**
         * Sums all four counts, infants included.
         */
        fun getTotal() = adultsNumber + youthsNumber + childrenNumber + infantsNumber
    }

    companion object {
        fun newOneWayForm(): OneWayForm = OneWayForm.create()
    }
}
