/*
 * Builds the AccountBindingScreen object graph by hand: one AccountBindingModuleImpl, given the UI
 * context, a view model factory over the app resources and the config held here, wrapped into the
 * screen's Modules.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.screen

import com.lorrerio.v2.ResourcesProvider
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.presentation.userzone.accountbinding.module.AccountBindingModuleImpl
import com.lorrerio.v2.presentation.userzone.accountbinding.module.AccountBindingViewModelFactory
import com.lorrerio.v2.presentation.userzone.shared.AccountBindingConfig

class AccountBindingModule(
    private val config: AccountBindingConfig
) {
    fun createScreen(
        uiContext: UIContext,
        resourcesProvider: ResourcesProvider
    ): AccountBindingScreen {
        // No presenter is passed, so the screen creates its default presenter over this same
        // Modules instance.
        return AccountBindingScreen(
            modules = AccountBindingScreenContract.Screen.Modules(
                accountBindingModule = AccountBindingModuleImpl(
                    uiContext = uiContext,
                    viewModelFactory = AccountBindingViewModelFactory(
                        resources = resourcesProvider.resources
                    ),
                    accountBindingConfig = config
                )
            )
        )
    }
}
