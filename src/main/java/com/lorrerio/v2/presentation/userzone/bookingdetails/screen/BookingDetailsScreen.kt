/*
 * Screen wrapper that holds the two booking modules and a presenter, which by default is built
 * over the same modules. bindLayout hands each part of the layout to the presenter or module that
 * drives it. start delegates to the presenter, which begins loading the booking.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.screen

import com.lorrerio.v2.presentation.shared.components.BaseScreen

class BookingDetailsScreen(
    private val modules: BookingDetailsScreenContract.Screen.Modules,
    presenter: BookingDetailsScreenContract.Screen.Presenter = BookingDetailsScreenPresenter(modules)
) : BaseScreen<BookingDetailsScreenContract.Screen.Presenter, BookingDetailsScreenContract.Screen.Layout>() {

    init {
        this.presenter = presenter
    }

    override fun start() {
        presenter?.start()
    }

    /**
     * The access-expired module in the layout is not attached here; only the screen view shows or
     * hides it.
     */
    override fun bindLayout(view: BookingDetailsScreenContract.Screen.Layout) {
        presenter?.attachView(view.screenView)
        presenter?.attachFlightDetails(view.flightDetailsBottomSheet)
        modules.bookingDetailsModule.attachView(view.bookingDetailsModule)
        modules.resendConfirmationModule.attachView(view.resendConfirmationModuleView)
    }
}
