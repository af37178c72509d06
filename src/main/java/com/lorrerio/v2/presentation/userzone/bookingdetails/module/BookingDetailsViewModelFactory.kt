/*
 * Turns bookings and failures into the booking module's view models, formatting labels through
 * string resources. Each details row carries a closure that reports FlightSelected for its flight
 * to the given events handler. Flight details reuse the same time formatting, which only swaps the
 * 'T' separator for a space.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.module

import android.content.res.Resources
import com.esky.R
import com.lorrerio.userzone.bookings.Booking
import com.lorrerio.v2.presentation.flights.offers.components.details.FlightDetailsView

class BookingDetailsViewModelFactory(
    private val resources: Resources
) : BookingDetailsModule.ViewModelFactory {

    /** Server times are ISO local date-times; shown as date and time. */
    private fun String.asTime() = replace('T', ' ')

    /**
     * Each flight's action captures that flight, so a row tap reports exactly the flight it shows.
     * The email is used as is, while number, status and access expiry are wrapped in their
     * resource formats.
     */
    override fun createDetails(
        booking: Booking,
        eventsHandler: (BookingDetailsModule.View.UIEvent) -> Unit
    ): BookingDetailsModule.View.ViewModel.Details = BookingDetailsModule.View.ViewModel.Details(
        bookingNumber = resources.getString(R.string.booking_details_number, booking.bookingNumber),
        status = resources.getString(R.string.booking_details_status, booking.status),
        email = booking.email,
        accessExpiry = resources.getString(R.string.booking_details_access_until, booking.accessExpiresAt.asTime()),
        flights = booking.flights.map { flight ->
            BookingDetailsModule.View.ViewModel.Flight(
                summary = "${flight.flightNumber}  ${flight.from} → ${flight.to}  ${flight.departure.asTime()}",
                action = { eventsHandler(BookingDetailsModule.View.UIEvent.FlightSelected(flight)) }
            )
        }
    )

    /**
     * Departure pairs the origin with the departure time and arrival pairs the destination with
     * the arrival time, each through its own resource format.
     */
    override fun createFlightDetails(flight: Booking.Flight) = FlightDetailsView.ViewModel(
        flightNumber = flight.flightNumber,
        departure = resources.getString(R.string.flight_details_departure, flight.from, flight.departure.asTime()),
        arrival = resources.getString(R.string.flight_details_arrival, flight.to, flight.arrival.asTime()),
    )

    /**
     * The exception is not inspected: every failure maps to the same generic message.
     */
    override fun createError(exception: Throwable) =
        BookingDetailsModule.View.ViewModel.Error(resources.getString(R.string.booking_details_error))
}
