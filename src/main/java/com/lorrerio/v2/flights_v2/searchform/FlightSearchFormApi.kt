/*
 * Reads, edits and validates the flight search form, and also has every member of
 * FlightSearchFormMultiTripService. Each setter and change method returns a Result<Unit>, and the
 * form itself streams through observeSearchForm.
 */
package com.lorrerio.v2.flights_v2.searchform

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.searchform.capabilities.DestinationChange
import com.lorrerio.v2.flights_v2.searchform.capabilities.Passengers
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripTypeChange
import com.lorrerio.v2.flights_v2.searchform.services.FlightSearchFormMultiTripService
import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

interface FlightSearchFormApi : FlightSearchFormMultiTripService {
    suspend fun setTripType(tripType: TripTypeChange): Result<Unit>

    /**
     * FlightsSearchFormViewModel copies each Success form into its state and skips Errors.
     */
    suspend fun observeSearchForm(): Flow<Result<SearchForm>>

    suspend fun changeDestination(destination: DestinationChange): Result<Unit>

    suspend fun validatePassengers(passengers: SearchForm.Passengers): ValidationResult<Passengers, Passengers.ValidationErrors>

    /**
     * The error half of the pair is null when the criteria are valid, and only then does the view
     * model open the offers list.
     */
    suspend fun validateSearchForm(): Result<Pair<SearchForm, SearchCriteria.ValidationError?>>

    suspend fun changeOrigin(origin: DestinationChange): Result<Unit>

    suspend fun setDepartureDate(date: LocalDate): Result<Unit>

    suspend fun setPassengers(passengers: SearchForm.Passengers): Result<Unit>

    /**
     * When the departure date changes on a round trip, the view model passes an end no earlier
     * than start. For example, a departure on the 10th with a return on the 8th sends the 10th as
     * both dates.
     */
    suspend fun setDates(start: LocalDate, end: LocalDate): Result<Unit>

    suspend fun setTripClass(tripClass: TripClass): Result<Unit>
}
