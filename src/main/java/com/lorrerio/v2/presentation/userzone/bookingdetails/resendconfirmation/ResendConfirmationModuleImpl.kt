/*
 * Drives the resend-confirmation button for one booking. run() publishes Idle, whose action is
 * resend. resend shows Progress and asks the bookings API to resend the confirmation. It then
 * publishes Sent with the returned recipient, or a generic Error, and in both cases calls run()
 * again.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.resendconfirmation

import android.content.res.Resources
import com.esky.R
import com.lorrerio.userzone.bookings.BookingsAPI
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.presentation.shared.components.ReactiveStatefulPresenter

class ResendConfirmationModuleImpl(
    uiContext: UIContext,
    private val resources: Resources,
    private val bookingId: String,
) : ReactiveStatefulPresenter<ResendConfirmationModule.View, ResendConfirmationModule.View.ViewModel>(
    uiContext.scope,
    uiContext.dispatcher,
    uiContext.services.logger,
    uiContext.environment
), ResendConfirmationModule {

    private val bookingsApi: BookingsAPI = uiContext.services.userZone.bookingsApi

    override fun onViewAttached(attachedView: ResendConfirmationModule.View) {}

    override fun bindContent(attachedView: ResendConfirmationModule.View, viewModel: ResendConfirmationModule.View.ViewModel) {
        attachedView.render(viewModel)
    }

    private fun resend() {
        // Progress is published before the request, so the view disables the button while it runs.
        updateContent(ResendConfirmationModule.View.ViewModel.Progress)
        asyncExec(
            { bookingsApi.resendConfirmation(bookingId) },
            { sentTo ->
                updateContent(ResendConfirmationModule.View.ViewModel.Sent(resources.getString(R.string.resend_confirmation_sent, sentTo)))
                // Sent is followed at once by a fresh Idle, so Sent and Error work as one-off
                // notices and the button becomes usable again.
                run()
            },
            {
                updateContent(ResendConfirmationModule.View.ViewModel.Error(resources.getString(R.string.resend_confirmation_error)))
                run()
            }
        )
    }

    override fun run() {
        // ::resend is bound to this instance, so the view's click calls back into this presenter.
        updateContent(ResendConfirmationModule.View.ViewModel.Idle(::resend))
    }
}
