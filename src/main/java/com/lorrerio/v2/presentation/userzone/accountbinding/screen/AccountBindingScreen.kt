/*
 * Joins a presenter to the feature module: start runs the presenter, and bindLayout attaches the
 * presenter to the screen view and the feature module to its own view.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.screen

import com.lorrerio.v2.presentation.shared.components.BaseScreen

class AccountBindingScreen(
    private val modules: AccountBindingScreenContract.Screen.Modules,
    presenter: AccountBindingScreenContract.Screen.Presenter = AccountBindingScreenPresenter(modules)
) : BaseScreen<AccountBindingScreenContract.Screen.Presenter,
        AccountBindingScreenContract.Screen.Layout>() {

    init {
        // Stored in the nullable base class field, hence the safe calls below.
        this.presenter = presenter
    }

    override fun start() {
        presenter?.start()
    }

    override fun bindLayout(view: AccountBindingScreenContract.Screen.Layout) {
        presenter?.attachView(view.screenView)
        modules.accountBindingModule.attachView(view.accountBindingView)
    }
}
