/*
 * Builds the account binding view models from Android resources. The interactive state gets an
 * icon chosen by binding type and an action that emits the selection event. Every error maps to
 * one fixed localized message.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.module

import android.content.res.Resources
import androidx.annotation.StringRes

import com.lorrerio.v2.presentation.userzone.shared.AccountBindingConfig
import com.esky.R

class AccountBindingViewModelFactory(
    private val resources: Resources
) : AccountBindingModule.ViewModelFactory {

    /**
     * Local shorthand that shadows the String name and returns resources.getString for the given
     * id.
     */
    private fun String(@StringRes id: Int) = resources.getString(id)

    private fun AccountBindingConfig.AccountBindingType.toIconResId() = when (this) {
        AccountBindingConfig.AccountBindingType.HUAWEI -> R.drawable.account_binding_huawei_ic
    }

    override fun createError(exception: Throwable): AccountBindingModule.View.ViewModel.Error {
        // The exception is not read, so every failure shows the same text.
        return AccountBindingModule.View.ViewModel.Error(String(R.string.account_binding_error))
    }

    override fun createAccountBinding(
        accountBindingType: AccountBindingConfig.AccountBindingType,
        eventsHandler: (AccountBindingModule.View.UIEvent) -> Unit
    ): AccountBindingModule.View.ViewModel.AccountBinding {
        return AccountBindingModule.View.ViewModel.AccountBinding(
            iconResId = accountBindingType.toIconResId(),
            action = {
                eventsHandler(AccountBindingModule.View.UIEvent.BindAccountSelected)
            }
        )
    }
}
