/*
 * Drives the flight middle step screen through an Orbit MVI container whose state starts as Idle
 * and becomes DataReady or Error, with no side effects (Nothing). Creating the container fetches
 * the middle step for the flight block and publishes the mapped UI model with the fare-family
 * flag. getBookingUrl fetches the middle step again, asks for the booking form URL for the
 * departure offer and optional arrival offer, and stores it in DataReady.preparedBookingUrl.
 * clearBookingUrl sets that URL back to null, and analytics events are sent on each successful
 * path.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep

import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.lorrerio.v2.flightsv3.domain.bookingform.usecases.GetBookingFormURLUseCase
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStep
import com.lorrerio.v2.flightsv3.domain.middlestep.usecases.FetchMiddleStepUseCase
import com.lorrerio.v2.flightsv3.domain.middlestep.usecases.IsFareFamiliesEnabledUseCase
import com.lorrerio.v2.flightsv3.domain.models.ArrivalOfferID
import com.lorrerio.v2.flightsv3.domain.models.DepartureOfferID
import com.lorrerio.v2.flightsv3.domain.models.FlightBlockID
import com.lorrerio.v2.flightsv3.presentation.middlestep.mappers.DomainToMiddleStepMapper
import com.lorrerio.v2.flightsv3.presentation.middlestep.mappers.mapBookingUrlRemoteError
import com.lorrerio.v2.flightsv3.presentation.middlestep.mappers.mapMiddleStepError
import com.lorrerio.v2.flightsv3.presentation.middlestep.mappers.toBookingFormOpenData
import com.lorrerio.v2.flightsv3.presentation.middlestep.mappers.toFlightsViewData
import com.lorrerio.v2.flightsv3.presentation.middlestep.mappers.toSelectedTripData
import com.lorrerio.v2.mvi.ViewModelLogger
import com.lorrerio.v2.services.analytic.flights.FlightsAnalytics
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class MiddleStepViewModel(
    private val flightBlockId: String,
    private val departureOfferId: String,
    private val arrivalOfferId: String?,
    private val fetchMiddleStepUseCase: FetchMiddleStepUseCase,
    private val getBookingUrlUseCase: GetBookingFormURLUseCase,
    private val isFareFamiliesEnabledUseCase: IsFareFamiliesEnabledUseCase,
    private val mapper: DomainToMiddleStepMapper,
    private val flightsAnalytics: FlightsAnalytics,
    private val viewModelLogger: ViewModelLogger
) : ViewModel(), ContainerHost<MiddleStepState, Nothing> {

    /**
     * The lambda runs when the container is created, so the first fetch starts without the screen
     * calling anything, and the state stays Idle until it finishes.
     */
    override val container = container<MiddleStepState, Nothing>(MiddleStepState.Idle) {
        getMiddleStepDetails()
    }

    fun clearBookingUrl() = intent {
        reduce {
            // Only DataReady holds preparedBookingUrl, so in Idle or Error the state is returned
            // unchanged and the call does nothing.
            if (state is MiddleStepState.DataReady) {
                (state as MiddleStepState.DataReady).copy(preparedBookingUrl = null)
            } else {
                state
            }
        }
    }

    fun getBookingUrl() = intent {
        // The middle step is fetched again here rather than read from state, and a failure
        // replaces any current state, including DataReady, with Error.
        val middleStepResult = fetchMiddleStepUseCase.execute(
            flightBlockID = FlightBlockID(flightBlockId)
        )

        when (middleStepResult) {
            is Either.Left -> reduce {
                MiddleStepState.Error(
                    error = middleStepResult.value.mapMiddleStepError()
                )
            }
            is Either.Right -> {
                val middleStep = middleStepResult.value
                // The booking-form-open event is sent before the URL request, so it is logged even
                // when that request then fails.
                logBookingFormOpen(middleStep)
                // A null arrivalOfferId becomes a null ArrivalOfferID, so a trip without an
                // arrival offer is requested with the departure offer alone.
                val bookingUrlResult = getBookingUrlUseCase.fetchBookingFormUrl(
                    flightBlockId = FlightBlockID(flightBlockId),
                    departureOfferId = DepartureOfferID(departureOfferId),
                    arrivalOfferId = arrivalOfferId?.let { ArrivalOfferID(it) }

                )

                when (bookingUrlResult) {
                    is Either.Left -> {
                        reduce { MiddleStepState.Error(error = bookingUrlResult.value.mapBookingUrlRemoteError()) }
                    }
                    is Either.Right -> {
                        reduce {
                            // The URL is stored only when the state is DataReady; in Idle or Error
                            // it is dropped, while the selected-trip event below is still logged.
                            if (state is MiddleStepState.DataReady) {
                                (state as MiddleStepState.DataReady)
                                    .copy(preparedBookingUrl = bookingUrlResult.value)
                            } else {
                                state
                            }
                        }
                        logSelectedTrip(middleStep)
                    }
                }

            }
        }
    }

    fun getMiddleStepDetails() = intent {

        // The flag is read once per call, before the fetch, and is kept in DataReady as
        // isFareFamilyEnabled.
        val isFareFamiliesEnabled = isFareFamiliesEnabledUseCase.isEnabled()

        when (val middleStepResult = fetchMiddleStepUseCase.execute(
            flightBlockID = FlightBlockID(flightBlockId)
        )) {
            is Either.Left -> {
                reduce {
                    MiddleStepState.Error(
                        error = middleStepResult.value.mapMiddleStepError()
                    )
                }
            }
            is Either.Right -> {
                // The mapping to the UI model is done outside reduce, while analytics below uses
                // the unmapped domain value.
                mapper.mapToUiMiddleStep(middleStepResult.value)
                    .let { middleStep ->
                        reduce {
                            MiddleStepState.DataReady(
                                middleStep = middleStep,
                                preparedBookingUrl = null,
                                isFareFamilyEnabled = isFareFamiliesEnabled
                            )
                        }
                        // Logged after reduce, so the flights-view event follows publication of
                        // DataReady and is never sent on a failed fetch.
                        logFlightsView(middleStepResult.value)
                    }
            }
        }
    }

    /**
     * Each log helper converts the domain middle step into the matching analytics payload and
     * passes it to FlightsAnalytics.
     */
    private fun logBookingFormOpen(middleStep: MiddleStep) {
        flightsAnalytics.trackBookingFormOpen(middleStep.toBookingFormOpenData())
    }

    private fun logFlightsView(middleStep: MiddleStep) {
        flightsAnalytics.trackFlightsView(middleStep.toFlightsViewData())
    }

    private fun logSelectedTrip(middleStep: MiddleStep) {
        flightsAnalytics.trackSelectedTrip(middleStep.toSelectedTripData())
    }
}
