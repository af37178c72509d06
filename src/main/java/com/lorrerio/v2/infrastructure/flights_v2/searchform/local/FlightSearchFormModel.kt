/*
 * Converts between the domain SearchForm and the serializable model kept on the device. Passengers
 * are stored as four counts in a fixed order: adults, youths, children, infants. A one-way or
 * round trip stores one trip, and a multi-city form stores all of its trips. Only a round trip
 * stores a return date. Both directions must keep the same passenger order.
 */
package com.lorrerio.v2.infrastructure.flights_v2.searchform.local

import com.lorrerio.v2.flights_v2.capabilities.Destination
import com.lorrerio.v2.flights_v2.capabilities.DestinationCode
import com.lorrerio.v2.flights_v2.searchform.capabilities.DateCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.MultiForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.OneWayForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.RoundForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripTypeChange
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/** The stored form: its type, passengers, class, trips and (round trip) return date. */
@Serializable
data class FlightSearchFormModel(
    val type: TripTypeChange,
    val passengers: List<Int>,
    val tripClass: TripClass,
    val trips: List<Trip>,
    val returnDate: LocalDate? = null,
) {
    @Serializable
    data class Trip(
        val departureCode: String? = null,
        val departureName: String? = null,
        val arrivalCode: String? = null,
        val arrivalName: String? = null,
        val date: LocalDate? = null,
    )
}

fun FlightSearchFormModel.toSearchForm(): SearchForm {
    // Needs at least four entries, otherwise it throws IndexOutOfBoundsException. Any extra
    // entries are ignored.
    val passengers = SearchForm.Passengers(passengers[0], passengers[1], passengers[2], passengers[3])
    // A departure or arrival is rebuilt only when its code is stored. A name saved without a code
    // is dropped.
    val trips = trips.map {
        SearchForm.Trip(destination(it.departureCode, it.departureName), destination(it.arrivalCode, it.arrivalName), it.date?.let(::DateCriteria))
    }
    return when (type) {
        // first() throws NoSuchElementException on an empty trip list. Any further trips are
        // ignored for one-way and round forms.
        TripTypeChange.OneWay -> OneWayForm(passengers, tripClass, trips.first())
        TripTypeChange.RoundTrip -> RoundForm(passengers, tripClass, trips.first(), returnDate?.let(::DateCriteria))
        // Constraints are never stored, so a multi-city form always comes back with a fresh
        // Multi().
        TripTypeChange.MultiCity -> MultiForm(passengers, tripClass, trips, SearchCriteria.Constraints.Multi())
    }
}

fun SearchForm.toFlightSearchFormModel(): FlightSearchFormModel = FlightSearchFormModel(
    type = when (this) {
        is OneWayForm -> TripTypeChange.OneWay
        is RoundForm -> TripTypeChange.RoundTrip
        is MultiForm -> TripTypeChange.MultiCity
    },
    passengers = with(passengers) { listOf(adultsNumber, youthsNumber, childrenNumber, infantsNumber) },
    tripClass = tripClass,
    trips = (if (this is RoundForm) listOf(trip) else trips).map {
        // Codes are unwrapped to their string value, and only the date of the date criteria is
        // kept.
        FlightSearchFormModel.Trip(it.departure?.code?.value, it.departure?.name, it.arrival?.code?.value, it.arrival?.name, it.dateCriteria?.date)
    },
    returnDate = (this as? RoundForm)?.returnDate?.date,
)

/**
 * For example, ("KRK", null) gives a destination with no name, while a null code gives null
 * whatever the name.
 */
private fun destination(code: String?, name: String?) = code?.let { Destination(DestinationCode(it), name) }
