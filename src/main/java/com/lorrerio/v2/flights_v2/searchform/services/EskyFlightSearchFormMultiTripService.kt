/*
 * Edits the multi-city flight search form held by the repository by passing a change block to the
 * repository's changeForm through one shared helper, and returns the Result of that call. Each
 * block requires the current form to be a MultiForm. Trip edits replace the entry at an index,
 * while adding and removing first check the new trip count against the min and max constraints.
 */
package com.lorrerio.v2.flights_v2.searchform.services

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.searchform.capabilities.DateCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.DestinationChange
import com.lorrerio.v2.flights_v2.searchform.capabilities.MultiForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import com.lorrerio.v2.flights_v2.searchform.infrastructure.FlightSearchFormRepository
import com.lorrerio.v2.flights_v2.searchform.infrastructure.changeForm
import kotlinx.datetime.LocalDate

internal class EskyFlightSearchFormMultiTripService(
    private val repository: FlightSearchFormRepository,
    private val constraints: SearchCriteria.Constraints.Multi = SearchCriteria.Constraints.Multi()
) : FlightSearchFormMultiTripService {
    private suspend fun applyToMultiForm(change: suspend MultiForm.() -> MultiForm): Result<Unit> =
        repository.changeForm {
            // If the stored form is any other type, the check throws before the change runs.
            check(this is MultiForm) { "Could only be changed from Multi city form context." }
            change()
        }

    override suspend fun setTripDate(index: Int, date: LocalDate) = applyToMultiForm {
        // Copies the trip at that index with new date criteria and keeps its other fields.
        mutableTrips[index] = trips[index].copy(dateCriteria = DateCriteria(date))
        this
    }

    override suspend fun changeTripDestination(index: Int, change: DestinationChange) = applyToMultiForm {
        // Only the side named by the change is replaced, so a Departure change leaves the arrival
        // as it was.
        when (change) {
            is DestinationChange.Departure -> mutableTrips[index] = trips[index].copy(departure = change.destination)
            is DestinationChange.Arrival -> mutableTrips[index] = trips[index].copy(arrival = change.destination)
        }

        this
    }

    override suspend fun removeTrip(index: Int) = applyToMultiForm {
        val currentTrips = trips
        val sizeAfterRemoval = currentTrips.size - 1

        // With 3 trips the new size is 2, and removal goes ahead only if 2 lies within the min to
        // max range. The check comes before removeAt, so a rejected removal leaves the list as it
        // was.
        check(sizeAfterRemoval in constraints.minTrips..constraints.maxTrips) {
            "Removing trip at $index index is not in constraints: [${constraints.minTrips},${constraints.maxTrips}]"
        }

        mutableTrips.apply { removeAt(index) }
        this
    }

    override suspend fun addEmpty() = applyToMultiForm {
        val currentSize = trips.size
        val sizeAfterAdding = currentSize + 1

        // With 5 trips and a maximum of 5, the new size of 6 fails here.
        check(sizeAfterAdding in constraints.minTrips..constraints.maxTrips) {
            "Adding empty trip is impossible because current size is $currentSize where the constraints are: [${constraints.minTrips},${constraints.maxTrips}]"
        }

        // Appends the new trip at the end of the list.
        mutableTrips.apply { add(SearchForm.Trip.fromDate()) }
        this
    }
}
