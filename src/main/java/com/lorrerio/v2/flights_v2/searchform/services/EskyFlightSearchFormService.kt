/*
 * Implements the flight search form API on top of a repository. Each change goes through
 * updateForm, which passes a suspend transform of the stored form to repository.changeForm and
 * returns that call's Result. Most transforms first reshape the form with asOneWay, asRound or
 * asMulti and then set fields, so setting a date or a place also sets the trip type. Observing
 * emits the current form first, either loaded with its dates sanitized against the clock or newly
 * created and saved, and then the repository's updates.
 */
package com.lorrerio.v2.flights_v2.searchform.services

import com.lorrerio.Result
import com.lorrerio.catchErrors
import com.lorrerio.v2.flights_v2.searchform.FlightSearchFormApi
import com.lorrerio.v2.flights_v2.searchform.capabilities.DateCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.DestinationChange
import com.lorrerio.v2.flights_v2.searchform.capabilities.Passengers
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripTypeChange
import com.lorrerio.v2.flights_v2.searchform.infrastructure.FlightSearchFormRepository
import com.lorrerio.v2.flights_v2.searchform.infrastructure.changeForm
import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult
import com.lorrerio.v2.services.clock.KtxClockProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.datetime.LocalDate

/**
 * Multi-trip members are forwarded to multiTripService by class delegation, so both services act
 * on the same repository only when the factory below wires them that way.
 */
internal class EskyFlightSearchFormService(
    private val repository: FlightSearchFormRepository,
    private val multiTripService: FlightSearchFormMultiTripService,
    private val clockProvider: KtxClockProvider,
) : FlightSearchFormApi, FlightSearchFormMultiTripService by multiTripService {

    /**
     * Starts from the one-way shape and replaces only dateCriteria in trip through copy, so
     * departure and arrival are kept.
     */
    override suspend fun setDepartureDate(
        date: LocalDate,
    ): Result<Unit> = updateForm { oldForm ->
        oldForm.asOneWay()
            .also { form -> form.trip = form.trip.copy(dateCriteria = DateCriteria(date)) }
    }

    override suspend fun setTripClass(
        tripClass: TripClass,
    ): Result<Unit> = updateForm { oldForm ->
        oldForm.also { it.tripClass = tripClass }
    }

    override suspend fun setTripType(change: TripTypeChange): Result<Unit> =
        updateForm { currentForm ->
            when (change) {
                TripTypeChange.OneWay -> currentForm.asOneWay()
                TripTypeChange.RoundTrip -> currentForm.asRound()
                TripTypeChange.MultiCity -> currentForm.asMulti()
            }
        }

    override suspend fun observeSearchForm(): Flow<Result<SearchForm>> =
        repository.observeSearchForm()
            .onStart {
                // Emitted before any repository value, so a new subscriber sees a form at once.
                // getOrCreateCurrentForm wraps its own failures in Result.Error rather than
                // throwing.
                emit(getOrCreateCurrentForm())
            }.catchErrors()

    /**
     * Forces the one-way shape, whereas changeOrigin below forces the round shape. Both write
     * departure or arrival depending on the DestinationChange subtype.
     */
    override suspend fun changeDestination(change: DestinationChange): Result<Unit> =
        updateForm { oldForm ->
            oldForm.asOneWay()
                .also { form ->
                    form.trip = when (change) {
                        is DestinationChange.Departure -> form.trip.copy(departure = change.destination)
                        is DestinationChange.Arrival -> form.trip.copy(arrival = change.destination)
                    }
                }
        }

    override suspend fun validatePassengers(
        passengers: SearchForm.Passengers,
    ): ValidationResult<Passengers, Passengers.ValidationErrors> {
        return Passengers.validate(passengers)
    }

    override suspend fun validateSearchForm(): Result<Pair<SearchForm, SearchCriteria.ValidationError?>> =
        try {
            Result.Success(
                with(repository.loadSearchForm().getOrThrow() ?: error("No form to confirm in repository!")) {
                    // invalidOrNull yields null for a valid form, so a valid form pairs with a
                    // null error.
                    SearchCriteria.from(this)
                        .invalidOrNull()
                        .let { error ->
                            this to error?.error
                        }
                }
            )
        } catch (e: Throwable) {
            Result.Error(e)
        }

    override suspend fun changeOrigin(change: DestinationChange): Result<Unit> =
        updateForm { oldForm ->
            oldForm.asRound().also { form ->
                form.trip = when (change) {
                    is DestinationChange.Departure -> form.trip.copy(departure = change.destination)
                    is DestinationChange.Arrival -> form.trip.copy(arrival = change.destination)
                }
            }
        }

    override suspend fun setPassengers(passengers: SearchForm.Passengers): Result<Unit> =
        updateForm { currentForm -> currentForm.also { it.passengers = passengers } }

    override suspend fun setDates(
        departureDate: LocalDate,
        returnDate: LocalDate,
    ): Result<Unit> =
        try {
            // The catch also turns exceptions thrown out of updateForm into Result.Error, besides
            // any error Result it returns.
            updateForm { oldForm ->
                oldForm.asRound().also { form ->
                    form.trip = form.trip.copy(
                        dateCriteria = DateCriteria(departureDate)
                    )
                    // The return date is kept on the form itself, outside trip, and is set after
                    // asRound has run.
                    form.returnDate = DateCriteria(returnDate)
                }
            }
        } catch (e: Throwable) {
            Result.Error(e)
        }

    // Sanitizes the form's dates and saves it only when the trips changed.
    private suspend fun alsoRevalidate(form: SearchForm): SearchForm =
        form.apply {
            // The form is returned whether or not it was saved. A failed save throws through
            // getOrThrow, and getOrCreateCurrentForm then reports it as Result.Error.
            val beforeRevalidation = trips
            sanitizeDates(clockProvider)
            val afterRevalidation = trips
            if (beforeRevalidation == afterRevalidation) return@apply

            repository.saveSearchForm(this).getOrThrow()
        }

    private suspend fun updateForm(block: suspend (SearchForm) -> SearchForm): Result<Unit> =
        repository.changeForm(block)

    /**
     * A stored form is revalidated. When the repository holds none, a new one-way form is saved
     * and returned. Any load or save failure becomes Result.Error.
     */
    private suspend fun getOrCreateCurrentForm(): Result<SearchForm> = try {
        Result.Success(
            repository.loadSearchForm().getOrThrow()
                ?.let { currentForm -> alsoRevalidate(currentForm) }
                ?: SearchForm.newOneWayForm().also { repository.saveSearchForm(it).getOrThrow() }
        )
    } catch (e: Throwable) {
        Result.Error(e)
    }
}

/**
 * Both services are built on the single repository passed in, so multi-trip changes and these
 * changes read and write the same form.
 */
@Suppress("FunctionName")
fun FlightSearchFormService(
    repository: FlightSearchFormRepository,
    clockProvider: KtxClockProvider
): FlightSearchFormApi = EskyFlightSearchFormService(
    repository = repository,
    multiTripService = EskyFlightSearchFormMultiTripService(repository = repository),
    clockProvider = clockProvider
)
