/*
 * Contract for the resend-confirmation module: the view renders one of four states. Idle carries
 * the action that starts a resend, and Sent and Error carry text that is ready to show.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.resendconfirmation

import com.lorrerio.v2.presentation.shared.components.UIModule

interface ResendConfirmationModule : UIModule<ResendConfirmationModule.View> {
    interface View {
        fun render(viewModel: ViewModel)

        sealed class ViewModel {
            class Idle(val action: () -> Unit) : ViewModel()
            object Progress : ViewModel()
            class Sent(val message: String) : ViewModel()
            class Error(val errorMessage: String) : ViewModel()
        }
    }
}
