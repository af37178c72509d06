/*
 * Drives the feature module for the screen: start runs the module and subscribes to its outgoing
 * events, and an AccountBound event finishes the attached view. Disposal is passed on to the
 * module.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.screen

import com.lorrerio.v2.presentation.shared.components.StatefulPresenter
import com.lorrerio.v2.presentation.userzone.accountbinding.module.AccountBindingModule

class AccountBindingScreenPresenter(
    private val modules: AccountBindingScreenContract.Screen.Modules
) : StatefulPresenter<AccountBindingScreenContract.Screen.View, AccountBindingScreenContract.Screen.Presenter.ViewModel>(), AccountBindingScreenContract.Screen.Presenter {

    override fun dispose() {
        super.dispose()
        // Base disposal runs first, then the module is disposed as well.
        modules.accountBindingModule.dispose()
    }

    override fun start() {
        startAndForwardOutsiderEvents()
    }

    private fun startAndForwardOutsiderEvents() = with(modules) {
        accountBindingModule.run()
        accountBindingModule.setOutgoingEventsHandler(outgoingEventHandler)
    }

    /**
     * Initialised at construction, so it is already set when start passes it on; if no view is
     * attached when AccountBound arrives, the event does nothing.
     */
    private val outgoingEventHandler : (AccountBindingModule.OutgoingEvent) -> Unit = { event ->
        when(event){
            is AccountBindingModule.OutgoingEvent.AccountBound -> { getAttachedView()?.finish() }
        }
    }

    override fun onViewAttached(attachedView: AccountBindingScreenContract.Screen.View) {}
    override fun onContentAttached(
        attachedView: AccountBindingScreenContract.Screen.View,
        content: AccountBindingScreenContract.Screen.Presenter.ViewModel
    ) {
        /*No content to display for now*/
    }

}
