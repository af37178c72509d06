/*
 * A single-trip search form whose trip, passengers and class are all mutable. The create method
 * gives a form filled with defaults. The as methods convert it into multi-trip or round forms,
 * carrying over passengers, class and the trip.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

class OneWayForm(
    override var passengers: Passengers,
    override var tripClass: TripClass,
    var trip: Trip
) : SearchForm() {
    companion object {
        /**
         * Builds a form from a default trip, the default passengers and the default class.
         */
        fun create(): OneWayForm = OneWayForm(
            trip = Trip.fromDate(),
            passengers = Passengers.createDefault(),
            tripClass = TripClass.defaultClass()
        )
    }

    override val trips: List<Trip> get() = listOf(trip)
    /**
     * Pads the list with default trips up to minTrips. For minTrips 3, the range 1 until 3 adds 2
     * trips, giving 3 in total. A minTrips of 1 or less adds none.
     */
    override fun asMulti(constraints: SearchCriteria.Constraints.Multi): MultiForm = MultiForm(
        passengers = passengers,
        tripClass = tripClass,
        trips = (trips + (1 until constraints.minTrips).map { Trip.fromDate() }).toMutableList(),
        constraints = constraints
    )
    /**
     * Returns the same instance, so later edits through the result also change this form.
     */
    override fun asOneWay(): OneWayForm = this
    /**
     * Keeps the current trip and leaves the return date unset.
     */
    override fun asRound(): RoundForm = RoundForm(
        passengers = passengers,
        tripClass = tripClass,
        trip = trip,
        returnDate = null
    )

    /**
     * Compares all three mutable fields, so equality and the hash code change after edits.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneWayForm) return false
        if (passengers != other.passengers) return false
        if (tripClass != other.tripClass) return false
        if (trip != other.trip) return false
        return true
    }

    override fun hashCode(): Int {
        var result = passengers.hashCode()
        result = 31 * result + tripClass.hashCode()
        result = 31 * result + trip.hashCode()
        return result
    }

    override fun toString(): String =
        "OneWay(passengers=$passengers, tripClass=$tripClass, trip=$trip)"
}
