/*
 * Creates the booking details screen for one booking id. createScreen builds the details module
 * with a view model factory over the resources, and the resend module with the same resources,
 * both for that id. The screen then creates its default presenter over them.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.screen

import com.lorrerio.v2.ResourcesProvider
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.presentation.userzone.bookingdetails.module.BookingDetailsModuleImpl
import com.lorrerio.v2.presentation.userzone.bookingdetails.module.BookingDetailsViewModelFactory
import com.lorrerio.v2.presentation.userzone.bookingdetails.resendconfirmation.ResendConfirmationModuleImpl

/** The booking-details screen's Dagger module: everything in it works on the one [bookingId]. */
class ServicesComponentModule(private val bookingId: String) {
    fun createScreen(uiContext: UIContext, resourcesProvider: ResourcesProvider): BookingDetailsScreen {
        // One Resources instance is read once and shared by the factory and the resend module.
        val resources = resourcesProvider.resources
        return BookingDetailsScreen(
            modules = BookingDetailsScreenContract.Screen.Modules(
                bookingDetailsModule = BookingDetailsModuleImpl(uiContext, BookingDetailsViewModelFactory(resources), bookingId),
                resendConfirmationModule = ResendConfirmationModuleImpl(uiContext, resources, bookingId),
            )
        )
    }
}
