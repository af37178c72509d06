/*
 * Declares the contract for the account binding screen. A presenter reports a bound account
 * outward, and a view renders one of four view-model states and sends back a selection event. A
 * factory builds the interactive and error states.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.module

import androidx.annotation.DrawableRes
import com.lorrerio.v2.presentation.shared.components.UIModule
import com.lorrerio.v2.presentation.userzone.shared.AccountBindingConfig

interface AccountBindingModule : UIModule<AccountBindingModule.View> {
    sealed class OutgoingEvent {
        object AccountBound : OutgoingEvent()
    }

    fun setOutgoingEventsHandler(outgoingEventsHandler: (OutgoingEvent) -> Unit)

    interface View {
        fun render(viewModel: ViewModel)

        sealed class ViewModel {
            // Holds the icon and the click action; the factory wires this action to emit
            // BindAccountSelected.
            class AccountBinding(
                @DrawableRes val iconResId: Int,
                val action: () -> Unit,
            ) : ViewModel()

            object Progress : ViewModel()
            object Success : ViewModel()
            class Error(val errorMessage: String) : ViewModel()
        }

        sealed class UIEvent {
            object BindAccountSelected : UIEvent()
        }
    }

    interface ViewModelFactory {
        fun createAccountBinding(
            accountBindingType: AccountBindingConfig.AccountBindingType,
            eventsHandler: (View.UIEvent) -> Unit
        ): View.ViewModel.AccountBinding

        fun createError(exception: Throwable): View.ViewModel.Error
    }
}
