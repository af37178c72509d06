/*
 * Presents the account binding flow. Run shows the interactive state, and a button click returns
 * through the UI events handler to bindAccount, which calls the access API via asyncExec.
 * Progress, success and error view models go through updateContent, and bindContent renders them
 * on the attached view. On success the outgoing events handler, if already set, is notified.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.module

import com.lorrerio.userzone.access.api.AccessAPI
import com.lorrerio.userzone.access.api.AccountBindingType
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.presentation.shared.components.ReactiveStatefulPresenter
import com.lorrerio.v2.presentation.userzone.shared.AccountBindingConfig

class AccountBindingModuleImpl(
    uiContext: UIContext,
    private val viewModelFactory: AccountBindingModule.ViewModelFactory,
    private val accountBindingConfig: AccountBindingConfig
) : ReactiveStatefulPresenter<AccountBindingModule.View, AccountBindingModule.View.ViewModel>(
    uiContext.scope,
    uiContext.dispatcher,
    uiContext.services.logger,
    uiContext.environment
), AccountBindingModule {

    /**
     * Stays null until setOutgoingEventsHandler is called, so a success before then is not
     * reported outward.
     */
    private var outgoingEventsHandler: ((AccountBindingModule.OutgoingEvent) -> Unit)? = null

    private val accessApi: AccessAPI = uiContext.services.userZone.accessApi

    override fun setOutgoingEventsHandler(outgoingEventsHandler: (AccountBindingModule.OutgoingEvent) -> Unit) {
        this.outgoingEventsHandler = outgoingEventsHandler
    }

    /**
     * Handed to the factory in run, so the button's action routes back into this presenter.
     */
    private val uiEventsHandler: (AccountBindingModule.View.UIEvent) -> Unit = { uiEvent ->
        when (uiEvent) {
            AccountBindingModule.View.UIEvent.BindAccountSelected -> bindAccount()
        }
    }

    override fun onViewAttached(attachedView: AccountBindingModule.View) {}

    override fun bindContent(attachedView: AccountBindingModule.View, viewModel: AccountBindingModule.View.ViewModel) {
        attachedView.render(viewModel)
    }

    // Maps the presentation binding type to the access API's binding type.
    private fun mapBindingType(): AccountBindingType {
        // Exhaustive over the config's binding types, so adding a config type needs a matching
        // branch here.
        return when (accountBindingConfig.type) {
            AccountBindingConfig.AccountBindingType.HUAWEI -> AccountBindingType.HUAWEI
        }
    }

    private fun bindAccount() {
        // Pushed before the request starts, so the view disables the button while the call is
        // pending.
        updateContent(AccountBindingModule.View.ViewModel.Progress)

        asyncExec(
            {
                accessApi.bindAccount(
                    openId = accountBindingConfig.id,
                    accountBindingType = mapBindingType(),
                    requestedByPartner = accountBindingConfig.requestedByPartner
                )
            },
            {
                // The view does not reset the button for Success, so it stays disabled after
                // binding.
                updateContent(AccountBindingModule.View.ViewModel.Success)
                this@AccountBindingModuleImpl.outgoingEventsHandler?.invoke(AccountBindingModule.OutgoingEvent.AccountBound)
            },
            {
                updateContent(viewModelFactory.createError(it))
            }
        )
    }

    override fun run() {
        updateContent(viewModelFactory.createAccountBinding(accountBindingConfig.type, uiEventsHandler))
    }
}
