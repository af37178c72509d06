/*
 * A multi-trip search form holding passengers, trip class, an editable trip list and multi-trip
 * constraints. Trips are edited through mutableTrips, whose set keeps the dates of later trips
 * from preceding the changed one. The as methods build the other form shapes, with one-way and
 * round keeping only the first trip.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

class MultiForm(
    override var passengers: Passengers,
    override var tripClass: TripClass,
    trips: List<Trip>,
    val constraints: SearchCriteria.Constraints.Multi
) : SearchForm() {
    companion object

    /**
     * Copied from the constructor list. Only set is overridden, so add or remove do not check
     * dates.
     */
    val mutableTrips: MutableList<Trip> = MutableTrips(trips)
    /**
     * Each read returns a fresh copy, so edits must go through mutableTrips.
     */
    override val trips get() = mutableTrips.toList()

    // Setting a trip dated after the next trip clears the dates of all following trips
    private inner class MutableTrips(trips: List<Trip>) : ArrayList<Trip>(trips) {
        // Compares only with the immediately following trip, using a strict less-than. For dates
        // 5, 10 and 12, setting index 0 to 11 clears the dates at indexes 1 and 2. Setting index 0
        // to 10 clears nothing.
        override operator fun set(index: Int, element: Trip): Trip {
            val nextTrip = getOrNull(index + 1)
            if (nextTrip != null) {
                val currDate = element.dateCriteria
                val nextDate = nextTrip.dateCriteria
                if (currDate != null && nextDate != null && nextDate < currDate) {
                    // Each nested this[idx] call re-enters this method, but with a null date, so
                    // it stops there.
                    withIndex().drop(index + 1).forEach { (idx, trip) ->
                        this[idx] = trip.copy(dateCriteria = null)
                    }
                }
            }

            // Returns the element previously at index, as List.set requires.
            return super.set(index, element)
        }
    }

    override fun asMulti(constraints: SearchCriteria.Constraints.Multi): MultiForm = MultiForm(
        passengers = passengers,
        tripClass = tripClass,
        trips = trips,
        constraints = constraints
    )
    /**
     * Throws if the trip list is empty.
     */
    override fun asOneWay(): OneWayForm = OneWayForm(
        passengers = passengers,
        tripClass = tripClass,
        trip = trips.first()
    )
    /**
     * Throws on an empty list. The return date starts unset.
     */
    override fun asRound(): RoundForm = RoundForm(
        passengers = passengers,
        tripClass = tripClass,
        trip = trips.first(),
        returnDate = null
    )

    /**
     * Trips are compared by content, so equality and the hash code change as mutableTrips is
     * edited.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiForm) return false
        if (passengers != other.passengers) return false
        if (tripClass != other.tripClass) return false
        if (constraints != other.constraints) return false
        if (mutableTrips != other.mutableTrips) return false
        return true
    }

    override fun hashCode(): Int {
        var result = passengers.hashCode()
        result = 31 * result + tripClass.hashCode()
        result = 31 * result + constraints.hashCode()
        result = 31 * result + mutableTrips.hashCode()
        return result
    }

    override fun toString(): String =
        "Multi(passengers=$passengers, tripClass=$tripClass, constraints=$constraints, mutableTrips=$mutableTrips, trips=$trips)"
}
