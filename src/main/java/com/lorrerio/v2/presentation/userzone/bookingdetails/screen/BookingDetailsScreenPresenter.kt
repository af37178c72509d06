/*
 * Coordinates the booking details screen by reacting to the booking module's outgoing events.
 * start runs the booking module and registers the handler. A loaded booking then starts the resend
 * module, an expired access switches the attached view, and a selected flight is rendered in the
 * flight-details bottom sheet if one is attached.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.screen

import com.lorrerio.v2.presentation.flights.offers.components.details.FlightDetailsView
import com.lorrerio.v2.presentation.shared.components.StatefulPresenter
import com.lorrerio.v2.presentation.userzone.bookingdetails.module.BookingDetailsModule

class BookingDetailsScreenPresenter(
    private val modules: BookingDetailsScreenContract.Screen.Modules
) : StatefulPresenter<BookingDetailsScreenContract.Screen.View, BookingDetailsScreenContract.Screen.Presenter.ViewModel>(),
    BookingDetailsScreenContract.Screen.Presenter {

    /**
     * Set by attachFlightDetails and cleared on dispose; while it is null, a FlightSelected event
     * is ignored.
     */
    private var flightDetails: FlightDetailsView? = null

    override fun attachFlightDetails(flightDetails: FlightDetailsView) {
        this.flightDetails = flightDetails
    }

    /**
     * The handler is registered after run(), so an event the module raises before
     * setOutgoingEventsHandler returns finds no handler and is dropped.
     */
    override fun start() = with(modules) {
        bookingDetailsModule.run()
        bookingDetailsModule.setOutgoingEventsHandler(outgoingEventHandler)
    }

    private val outgoingEventHandler: (BookingDetailsModule.OutgoingEvent) -> Unit = { event ->
        when (event) {
            is BookingDetailsModule.OutgoingEvent.FlightSelected -> flightDetails?.render(event.flight)
            BookingDetailsModule.OutgoingEvent.AccessExpired -> getAttachedView()?.showAccessExpired()
            // Resending is offered only for a booking whose details loaded.
            BookingDetailsModule.OutgoingEvent.DetailsLoaded -> modules.resendConfirmationModule.run()
        }
    }

    /**
     * Also disposes both modules, since this presenter is what runs them.
     */
    override fun dispose() {
        super.dispose()
        flightDetails = null
        modules.bookingDetailsModule.dispose()
        modules.resendConfirmationModule.dispose()
    }

    override fun onViewAttached(attachedView: BookingDetailsScreenContract.Screen.View) {}
    override fun onContentAttached(
        attachedView: BookingDetailsScreenContract.Screen.View,
        content: BookingDetailsScreenContract.Screen.Presenter.ViewModel
    ) {}
}
