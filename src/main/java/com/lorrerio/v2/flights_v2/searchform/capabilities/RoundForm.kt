/*
 * Holds a round-trip search form as one outbound trip plus an optional return date, and derives
 * the return leg by swapping endpoints. asOneWay, asRound and asMulti convert it to the other form
 * kinds. equals and hashCode compare by value over the same four fields.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

class RoundForm(
    override var passengers: SearchForm.Passengers,
    override var tripClass: TripClass,
    var trip: SearchForm.Trip,
    var returnDate: DateCriteria?,
) : SearchForm() {
    /**
     * trips is computed on each access, so changes to trip or returnDate show at once. The second
     * leg starts from fromDate(), with departure and arrival swapped and returnDate as its date
     * criteria.
     */
    override val trips: List<SearchForm.Trip> get() = trip.let {
        listOf(it, SearchForm.Trip
            .fromDate()
            .copy(
                departure = it.arrival,
                arrival = it.departure,
                dateCriteria = returnDate
            ))
    }

    /**
     * returnDate is dropped when converting to one-way.
     */
    override fun asOneWay(): OneWayForm = OneWayForm(
        passengers = passengers,
        tripClass = tripClass,
        trip = trip,
    )

    override fun asRound(): RoundForm = this
    /**
     * Builds the outbound leg and a reversed leg carrying returnDate, then pads with fresh trips
     * up to minTrips. For example, minTrips 4 adds two trips, while minTrips of 2 or less adds
     * none.
     */
    override fun asMulti(constraints: SearchCriteria.Constraints.Multi): MultiForm = MultiForm(
        passengers = passengers,
        tripClass = tripClass,
        trips = (listOf(
            trip,
            trip.reversed().copy(dateCriteria = returnDate)
        ) + (2 until constraints.minTrips).map { SearchForm.Trip.fromDate() }).toMutableList(),
        constraints = constraints,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundForm) return false

        if (passengers != other.passengers) return false
        if (tripClass != other.tripClass) return false
        if (returnDate != other.returnDate) return false
        if (trip != other.trip) return false

        return true
    }

    /**
     * Uses the same fields as equals and hashes a null returnDate as 0, so equal forms share a
     * hash.
     */
    override fun hashCode(): Int {
        var result = passengers.hashCode()
        result = 31 * result + tripClass.hashCode()
        result = 31 * result + (returnDate?.hashCode() ?: 0)
        result = 31 * result + trip.hashCode()
        return result
    }

    override fun toString(): String {
        return "Round(" +
                "passengers=$passengers, " +
                "tripClass=$tripClass, " +
                "returnDateCriteria=$returnDate, " +
                "trip=$trip" +
                ")"
    }

    companion object
}
