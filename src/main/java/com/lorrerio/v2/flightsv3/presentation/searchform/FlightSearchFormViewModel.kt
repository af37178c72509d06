/*
 * Runs a flight search form as an Orbit container whose state is Idle until the stored criteria
 * are observed, and then a SearchCriteriaFormState. Edits never change the UI state directly: each
 * one copies the UI criteria, converts them with toUnvalidated, writes them through the set use
 * case, and the store observer started in initialize turns every emission into a fresh state.
 * Sub-forms (passengers, flight class) are kept in activeForm and hold draft values until they are
 * applied. validateForm checks the stored criteria and either raises a one-shot navigation flag or
 * shows mapped validation errors.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.lorrerio.autocomplete.AutocompleteApi
import com.lorrerio.v2.commonUi.calendar.BaseCalendar
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.GetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.SetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation.ValidateFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation.ValidatePassengersUseCase
import com.lorrerio.v2.flightsv3.presentation.common.mappers.DomainFlightSearchCriteriaToUIModelMapper
import com.lorrerio.v2.flightsv3.presentation.common.mappers.mapPassengersValidationError
import com.lorrerio.v2.flightsv3.presentation.common.mappers.mapValidationError
import com.lorrerio.v2.flightsv3.presentation.common.mappers.toDomainPassengers
import com.lorrerio.v2.flightsv3.presentation.common.mappers.toUnvalidated
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationAirport
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationPickedData
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers
import com.lorrerio.v2.flightsv3.presentation.searchform.models.FSFormType
import com.lorrerio.v2.flightsv3.presentation.searchform.models.ValidationError
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PassengersValidationError
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PaxFormState
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.toSearchFormConfirmedData
import com.lorrerio.v2.services.analytic.flights.FlightsAnalytics
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * Holds no mutable fields of its own; all screen data lives in the container state and in the
 * criteria store behind the two criteria use cases.
 */
class FlightSearchFormViewModel(
    private val setFlightSearchCriteriaUseCase: SetFlightSearchCriteriaUseCase,
    private val getFlightSearchCriteriaUseCase: GetFlightSearchCriteriaUseCase,
    private val validatePassengers: ValidatePassengersUseCase,
    private val validateFlightSearchCriteriaUseCase: ValidateFlightSearchCriteriaUseCase,
    private val autocompleteApi: AutocompleteApi,
    private val mapper: DomainFlightSearchCriteriaToUIModelMapper,
    private val flightsAnalytics: FlightsAnalytics,
) : ViewModel(), ContainerHost<FlightSearchFormState, Nothing> {

    /**
     * The state stays Idle until initialize has seeded and observed the store, so every action
     * below ignores Idle through its SearchCriteriaFormState check.
     */
    override val container = container<FlightSearchFormState, Nothing>(
        initialState = FlightSearchFormState.Idle,
        onCreate = { initialize() }
    )

    /**
     * Skips the call when the passenger form is already active, so tapping it again does not throw
     * away unsaved passenger edits; otherwise the form starts from the committed passengers.
     */
    private fun setPassengersFormActive() = intent {
        // Copied to a local so the smart cast holds across the checks below.
        val state = state

        if (state is FlightSearchFormState.SearchCriteriaFormState &&
            state.activeForm !is FlightSearchFormState.Form.PaxForm) {
            validateAndSetPassengersFormState(passengers = state.searchCriteria.passengers)
        }
    }

    /**
     * The form keeps the given passengers whether or not they are valid, so the user can see and
     * correct an invalid count. Right gives an empty error list and Left gives every domain error
     * mapped for the UI. This replaces whatever form was active and does nothing in Idle.
     */
    private fun validateAndSetPassengersFormState(passengers: Passengers) = intent {
        validatePassengers.validatePassengers(passengers.toDomainPassengers())
            .let { validatedNrOfPassengers ->

                (state as? FlightSearchFormState.SearchCriteriaFormState)?.let { state ->
                    when (validatedNrOfPassengers) {
                        is Either.Right -> reduce {
                            state.copy(
                                activeForm = FlightSearchFormState.Form.PaxForm(
                                    PaxFormState(passengers = passengers),
                                    emptyList<PassengersValidationError>().toImmutableList()
                                )
                            )
                        }
                        is Either.Left -> reduce {
                            state.copy(
                                activeForm = FlightSearchFormState.Form.PaxForm(
                                    PaxFormState(passengers),
                                    validatedNrOfPassengers.value.map { it.mapPassengersValidationError() }.toImmutableList()
                                )
                            )
                        }
                    }
                }
            }
    }

    /**
     * Seeding comes first, so the observer below never starts on an empty store and the screen
     * leaves Idle.
     */
    private fun initialize() = intent {
        if (getFlightSearchCriteriaUseCase.observeCriteria().first() == null) {
            setFlightSearchCriteriaUseCase.setCriteria(FlightSearchCriteria.Unvalidated.createDefault())
        }
        // Collected in viewModelScope, so it outlives this intent and reduces every later write
        // made by the setters. mapLatest drops an unfinished reduce when newer criteria arrive.
        getFlightSearchCriteriaUseCase.observeCriteria()
            .filterNotNull()
            .mapLatest { criteria: FlightSearchCriteria ->
                reduce {
                    // Only searchCriteria and validationErrors are passed, so activeForm and
                    // navigateToSearchResults are reset to the constructor defaults on every store
                    // emission, and old errors are cleared.
                    FlightSearchFormState.SearchCriteriaFormState(
                        searchCriteria = mapper.mapSearchCriteria(criteria),
                        validationErrors = emptyList<ValidationError>().toImmutableList(),
                    )
                }
            }
            .launchIn(viewModelScope)
        // Tracked once per initialize, right after the collection is launched, without waiting for
        // the first emission.
        flightsAnalytics.trackSearchFormOpened()
    }

    /**
     * Opens the class picker with the committed class; if it is already open, the pending choice
     * is left as it is.
     */
    private fun setFlightClassFormActive() = intent {
        val state = state
        if(state is FlightSearchFormState.SearchCriteriaFormState
            && state.activeForm !is FlightSearchFormState.Form.FlightClassForm
        ) {
            reduce { state.copy(activeForm = FlightSearchFormState.Form.FlightClassForm((state.searchCriteria.flightClass))) }
        }
    }

    /**
     * Only revalidates the draft shown in the passenger form; the store changes only when
     * applyPassengersSearchCriteria runs.
     */
    fun setPassengers(passengers: Passengers) {
        validateAndSetPassengersFormState(passengers)
    }

    /**
     * Does nothing unless the passenger form is open. It commits that form's passengers into the
     * criteria and then closes the form.
     */
    fun applyPassengersSearchCriteria() {
        intent {
            (state as? FlightSearchFormState.SearchCriteriaFormState)
                ?.let { formState ->
                    (formState.activeForm as? FlightSearchFormState.Form.PaxForm)
                        ?.let { paxForm ->
                            formState.searchCriteria
                                .copy(passengers = paxForm.state.passengers)
                                .toUnvalidated()
                                .let { criteria ->
                                    setFlightSearchCriteriaUseCase.setCriteria(criteria)
                                    closeForm()
                                }
                        }
                }
        }
    }

    /**
     * Validates the latest non-null criteria from the store, not the UI copy, so only written
     * edits count.
     */
    fun validateForm() {
        intent {
            getFlightSearchCriteriaUseCase.observeCriteria()
                .filterNotNull()
                .first()
                .let { criteria ->
                    validateFlightSearchCriteriaUseCase.validate(criteria)
                        .let {
                            // On Right the validated criteria feed analytics; on Left every error
                            // is mapped and handed to handleErrorState.
                            when (it) {
                                is Either.Right -> {
                                    val state = state
                                    if (state is FlightSearchFormState.SearchCriteriaFormState) {
                                        reduce { state.copy(navigateToSearchResults = true) }
                                    }
                                    // Sent even when the state is not SearchCriteriaFormState,
                                    // because it sits outside the check above.
                                    flightsAnalytics.trackSearchFormConfirmed(it.value.toSearchFormConfirmedData())
                                }
                                is Either.Left -> handleErrorState(it.value.map { it.mapValidationError() }.toImmutableList())
                            }
                        }
                }
        }
    }

    // Reads the state inside reduce: closeForm runs right after a criteria write, whose new state the
    // store observer may reduce first, and a state read before that would put the old criteria back.
    fun closeForm() = intent {
        reduce {
            val state = state
            if(state is FlightSearchFormState.SearchCriteriaFormState) state.copy(activeForm = null) else state
        }
    }

    /**
     * The UI should call this once it has navigated, so the flag set in validateForm does not fire
     * again on the next collection.
     */
    fun consumeNavigateToSearchResults() = intent {
        val state = state
        if(state is FlightSearchFormState.SearchCriteriaFormState) {
            reduce { state.copy(navigateToSearchResults = false) }
        }
    }

    /**
     * Runs as a separate intent, so errors are applied after validateForm's intent has queued it;
     * the next store emission clears them again.
     */
    private fun handleErrorState(
        validationErrors: ImmutableList<ValidationError>
    ) = intent {
        val state = state
        if(state is FlightSearchFormState.SearchCriteriaFormState) {
            reduce { state.copy(validationErrors = validationErrors) }
        }
    }

    /**
     * Only passengers and flight class have sub-forms here; any other form type is ignored.
     */
    fun openForm(form: FSFormType) {
        when (form) {
            FSFormType.Passengers -> setPassengersFormActive()
            FSFormType.FlightClass -> setFlightClassFormActive()
            else -> {}
        }
    }

    /**
     * Swaps the airports: with departure A and arrival B, the written criteria have departure B
     * and arrival A.
     */
    fun replaceFlightDestinationCriteria() {
        intent {
            val state = state
            if(state is FlightSearchFormState.SearchCriteriaFormState) {
                // Held apart because the copy below overwrites departureAirport before
                // arrivalAirport can read it.
                val previousDepartureAirport = state.searchCriteria.departureAirport
                val updatedCriteria = state.let {
                    it.searchCriteria.copy(
                        departureAirport = it.searchCriteria.arrivalAirport,
                        arrivalAirport = previousDepartureAirport
                    )
                }.toUnvalidated()
                setFlightSearchCriteriaUseCase.setCriteria(updatedCriteria)
                closeForm()
            }
        }
    }

    /**
     * Writes the class at once and closes the picker, so no separate apply step is needed.
     */
    fun setFlightClass(flightClass: FlightClass) {
        intent {
            val state = state
            if(state is FlightSearchFormState.SearchCriteriaFormState) {
                val updatedCriteria = state.let {
                    it.searchCriteria.copy(
                        flightClass= flightClass
                    )
                }.toUnvalidated()
                setFlightSearchCriteriaUseCase.setCriteria(updatedCriteria)
                closeForm()
            }
        }
    }

    /**
     * The departure check runs before the intent, so a selection without a departure date throws
     * straight away in the caller. Unlike the other setters, it does not close the active form.
     */
    fun setFlightDate(selection: BaseCalendar.Selection) {

        val dateThereLocal = requireNotNull(selection.departureDate) {
            "Want to change selection but missing departure date."
        }

        intent {
            val state = state
            if(state is FlightSearchFormState.SearchCriteriaFormState) {
                // Single gives a null arrival date and OneWay. Range needs a return date and gives
                // RoundTrip, with arrivalDate set to that return date.
                val (dateBackLocal, flightType) = when(selection) {
                    is BaseCalendar.Selection.Single -> null to FlightType.OneWay
                    is BaseCalendar.Selection.Range -> requireNotNull(selection.returnDate) {
                        "Want to change range selection but missing return date."
                    } to FlightType.RoundTrip
                }

                val updatedCriteria = state.searchCriteria.copy(
                    departureDate = dateThereLocal,
                    arrivalDate = dateBackLocal,
                    flightType = flightType
                ).toUnvalidated()

                setFlightSearchCriteriaUseCase.setCriteria(updatedCriteria)
            }
        }
    }

    /**
     * Suspends until the place lookup returns, and only then queues the intent, so the airport is
     * built from the fetched names.
     */
    suspend fun setFlightDestination(pickedData: DestinationPickedData){
        val place = autocompleteApi.getPlace(pickedData.code, pickedData.expectedPlaceType)
        intent {
            val state = state
            if(state is FlightSearchFormState.SearchCriteriaFormState) {
                val updatedCriteria = state.let {
                    // isDeparture picks which airport is replaced; cityCode is null when the place
                    // has no placeName.
                    if(pickedData.isDeparture)
                        it.searchCriteria.copy(
                            departureAirport = DestinationAirport(code = pickedData.code, cityName = place.cityName, countryName = place.countryName, cityCode = place.placeName?.value)
                        )
                    else
                        it.searchCriteria.copy(
                            arrivalAirport = DestinationAirport(code = pickedData.code, cityName = place.cityName, countryName = place.countryName, cityCode = place.placeName?.value)
                        )
                }.toUnvalidated()
                setFlightSearchCriteriaUseCase.setCriteria(updatedCriteria)
                closeForm()
            }
        }
    }

    /**
     * Changes only flightType: switching to OneWay here keeps any arrivalDate already in the
     * criteria, unlike setFlightDate.
     */
    fun setFlightType(flightType: FlightType) {
        intent {
            val state = state
            if(state is FlightSearchFormState.SearchCriteriaFormState) {
                val updatedCriteria = state.let {
                    it.searchCriteria.copy(
                        flightType = flightType
                    )
                }.toUnvalidated()
                setFlightSearchCriteriaUseCase.setCriteria(updatedCriteria)
                closeForm()
            }
        }
    }

}
