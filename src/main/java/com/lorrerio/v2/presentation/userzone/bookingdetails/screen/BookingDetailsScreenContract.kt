/*
 * Declares the pieces the booking details screen is assembled from: the modules it drives, its
 * presenter and view, and the layout holding their views. Layout pairs each module with the view
 * it attaches to. It also holds the flight-details bottom sheet and the access-expired module that
 * the screen view reveals.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.screen

import com.lorrerio.v2.presentation.flights.offers.components.details.FlightDetailsView
import com.lorrerio.v2.presentation.shared.components.Disposable
import com.lorrerio.v2.presentation.shared.components.Presentable
import com.lorrerio.v2.presentation.userzone.bookingdetails.accessexpired.AccessExpiredModuleView
import com.lorrerio.v2.presentation.userzone.bookingdetails.module.BookingDetailsModule
import com.lorrerio.v2.presentation.userzone.bookingdetails.resendconfirmation.ResendConfirmationModule

object BookingDetailsScreenContract {
    object Screen {
        /**
         * Both modules are built for the same booking id and are disposed together by the screen
         * presenter.
         */
        class Modules(
            val bookingDetailsModule: BookingDetailsModule,
            val resendConfirmationModule: ResendConfirmationModule,
        )

        interface Presenter : Presentable<View>, Disposable {
            fun start()
            fun attachFlightDetails(flightDetails: FlightDetailsView)
            sealed class ViewModel
        }

        interface View {
            /** Shows the access-expired module in place of the booking and its actions. */
            fun showAccessExpired()
        }

        /**
         * The screen passes screenView and flightDetailsBottomSheet to the presenter and each
         * module view to its module.
         */
        class Layout(
            val screenView: View,
            val bookingDetailsModule: BookingDetailsModule.View,
            val resendConfirmationModuleView: ResendConfirmationModule.View,
            val flightDetailsBottomSheet: FlightDetailsView,
            val accessExpiredModule: AccessExpiredModuleView,
        )
    }
}
