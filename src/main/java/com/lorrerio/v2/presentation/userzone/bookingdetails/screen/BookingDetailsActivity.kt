/*
 * Hosts the booking details screen for one booking, whose id travels in the launching Intent under
 * the "bookingId" extra. createIntent writes that extra and parseIntentParams reads it back,
 * failing if it is absent. createComponent uses the parsed id to build the Dagger component, and
 * createScreen takes the screen from that component. createBinding inflates the views, and
 * createLayout gathers the modules nested in the screen view, plus the flight details bottom
 * sheet, into the Layout for the screen.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.screen

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import com.lorrerio.v2.dagger.BaseActivityComponent
import com.lorrerio.v2.dagger.app.services.ServicesComponent
import com.lorrerio.v2.databinding.ActivityBookingDetailsBinding
import com.lorrerio.v2.presentation.base.ViewBindingScreenActivity
import com.lorrerio.v2.presentation.flights.offers.components.details.FlightDetailsView
import com.lorrerio.v2.presentation.utils.findBottomSheetView
import com.esky.R

class BookingDetailsActivity : ViewBindingScreenActivity<ActivityBookingDetailsBinding, BookingDetailsScreen, BookingDetailsScreenContract.Screen.Layout, BookingDetailsComponent>() {

    /**
     * createIntent and parseIntentParams each spell out the "bookingId" key, so renaming it in
     * only one of them makes every launch fail in parseIntentParams.
     */
    companion object CREATOR {
        class IntentParams(
            val bookingId: String
        )

        fun createIntent(context: Context, bookingId: String) = Intent(context, BookingDetailsActivity::class.java)
            .putExtra("bookingId", bookingId)

        fun parseIntentParams(intent: Intent): IntentParams {
            val bookingId = intent.getStringExtra("bookingId")
            /**
             * A missing or null extra throws IllegalArgumentException here, so an Intent not built
             * by createIntent fails as soon as createComponent parses it.
             */
            requireNotNull(bookingId) { "Can't extract bookingId from intent." }

            return IntentParams(bookingId)
        }
    }


    override fun createLayout(): BookingDetailsScreenContract.Screen.Layout = with(binding) {
        BookingDetailsScreenContract.Screen.Layout(
            screenView = bookingDetailsScreenView,
            bookingDetailsModule = bookingDetailsScreenView.binding.bookingDetailsModuleView,
            resendConfirmationModuleView = bookingDetailsScreenView.binding.resendConfirmationModule,
            flightDetailsBottomSheet = this@BookingDetailsActivity.findBottomSheetView(R.id.flight_details_bottom_sheet, FlightDetailsView::class.java),
            accessExpiredModule = bookingDetailsScreenView.binding.accessExpiredModule
        )
    }

    override fun createScreen(component: BookingDetailsComponent): BookingDetailsScreen = component.screen()

    override fun createBinding(layoutInflater: LayoutInflater): ActivityBookingDetailsBinding {
        return ActivityBookingDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The booking id is read from the activity's intent when the component is built and reaches
     * the dependency graph through ServicesComponentModule, beside the shared ServicesComponent.
     */
    override fun createComponent(): BaseActivityComponent = DaggerBookingDetailsComponent
        .builder()
        .servicesComponent(ServicesComponent.get())
        .servicesComponentModule(ServicesComponentModule(parseIntentParams(intent).bookingId))
        .build()
}
