/*
 * Presents one booking's details. run() shows the Progress content, asks the bookings API for the
 * booking with this id, and then replaces the content with a details or error view model built by
 * the factory. The attached view renders whatever content is current. Results also go out through
 * the handler set by setOutgoingEventsHandler: DetailsLoaded after a successful load,
 * AccessExpired when the failure is a BookingAccessExpiredError, and FlightSelected when the user
 * picks a flight in the rendered details.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.module

import com.lorrerio.userzone.bookings.BookingAccessExpiredError
import com.lorrerio.userzone.bookings.BookingsAPI
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.presentation.shared.components.ReactiveStatefulPresenter

class BookingDetailsModuleImpl(
    uiContext: UIContext,
    private val viewModelFactory: BookingDetailsModule.ViewModelFactory,
    private val bookingId: String,
) : ReactiveStatefulPresenter<BookingDetailsModule.View, BookingDetailsModule.View.ViewModel>(
    uiContext.scope,
    uiContext.dispatcher,
    uiContext.services.logger,
    uiContext.environment
), BookingDetailsModule {

    /**
     * Null until setOutgoingEventsHandler is called. Every invoke below uses ?., so an event
     * raised while it is null is dropped.
     */
    private var outgoingEventsHandler: ((BookingDetailsModule.OutgoingEvent) -> Unit)? = null

    private val bookingsApi: BookingsAPI = uiContext.services.userZone.bookingsApi

    override fun setOutgoingEventsHandler(outgoingEventsHandler: (BookingDetailsModule.OutgoingEvent) -> Unit) {
        this.outgoingEventsHandler = outgoingEventsHandler
    }

    /**
     * Passed into each details view model, so a row tap comes back here. It becomes a
     * FlightSelected event carrying flight-details content built by the same factory.
     */
    private val uiEventsHandler: (BookingDetailsModule.View.UIEvent) -> Unit = { uiEvent ->
        when (uiEvent) {
            is BookingDetailsModule.View.UIEvent.FlightSelected -> outgoingEventsHandler?.invoke(
                BookingDetailsModule.OutgoingEvent.FlightSelected(viewModelFactory.createFlightDetails(uiEvent.flight))
            )
        }
    }

    override fun onViewAttached(attachedView: BookingDetailsModule.View) {}

    override fun bindContent(attachedView: BookingDetailsModule.View, viewModel: BookingDetailsModule.View.ViewModel) {
        attachedView.render(viewModel)
    }

    override fun run() {
        updateContent(BookingDetailsModule.View.ViewModel.Progress)
        // The first lambda loads the booking, the second receives the loaded booking, and the
        // third receives the Throwable of a failed load.
        asyncExec(
            { bookingsApi.booking(bookingId) },
            {
                updateContent(viewModelFactory.createDetails(it, uiEventsHandler))
                outgoingEventsHandler?.invoke(BookingDetailsModule.OutgoingEvent.DetailsLoaded)
            },
            {
                // An expired access does not change the content; the Progress state stays and the
                // screen takes over. Any other failure becomes the error content.
                if (it is BookingAccessExpiredError) outgoingEventsHandler?.invoke(BookingDetailsModule.OutgoingEvent.AccessExpired)
                else updateContent(viewModelFactory.createError(it))
            }
        )
    }
}
