/*
 * Contract for the booking details part of a screen. Its view renders Progress, booking Details or
 * an Error, and reports flight taps as UIEvents carrying the booking's flight. The module sends
 * outgoing events to the handler set through setOutgoingEventsHandler. A ViewModelFactory builds
 * the view's models from a Booking or a Throwable.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.module

import com.lorrerio.userzone.bookings.Booking
import com.lorrerio.v2.presentation.flights.offers.components.details.FlightDetailsView
import com.lorrerio.v2.presentation.shared.components.UIModule

interface BookingDetailsModule : UIModule<BookingDetailsModule.View> {
    sealed class OutgoingEvent {
        /**
         * Carries the view-ready model for FlightDetailsView, which createFlightDetails builds
         * from a Booking.Flight.
         */
        class FlightSelected(val flight: FlightDetailsView.ViewModel) : OutgoingEvent()
        object AccessExpired : OutgoingEvent()
        object DetailsLoaded : OutgoingEvent()
    }

    fun setOutgoingEventsHandler(outgoingEventsHandler: (OutgoingEvent) -> Unit)

    interface View {
        fun render(viewModel: ViewModel)

        sealed class ViewModel {
            object Progress : ViewModel()

            class Details(
                val bookingNumber: String,
                val status: String,
                val email: String,
                val accessExpiry: String,
                val flights: List<Flight>,
            ) : ViewModel()

            // Each flight row carries its summary text with the action to run when it is chosen.
            class Flight(val summary: String, val action: () -> Unit)

            class Error(val errorMessage: String) : ViewModel()
        }

        sealed class UIEvent {
            /**
             * Carries the raw booking flight, unlike the outgoing FlightSelected.
             */
            class FlightSelected(val flight: Booking.Flight) : UIEvent()
        }
    }

    interface ViewModelFactory {
        /**
         * The handler is given with the booking, so the built Details can raise the view's
         * UIEvents.
         */
        fun createDetails(booking: Booking, eventsHandler: (View.UIEvent) -> Unit): View.ViewModel.Details
        fun createFlightDetails(flight: Booking.Flight): FlightDetailsView.ViewModel
        fun createError(exception: Throwable): View.ViewModel.Error
    }
}
