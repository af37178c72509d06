/*
 * Gathers the types the account binding screen parts share: the Modules bundle, the presenter and
 * view interfaces, and the Layout pairing the screen view with the feature module's view.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.screen

import com.lorrerio.v2.presentation.shared.components.Disposable
import com.lorrerio.v2.presentation.shared.components.Presentable
import com.lorrerio.v2.presentation.userzone.accountbinding.module.AccountBindingModule

object AccountBindingScreenContract {
    object Screen {
        class Modules(
            val accountBindingModule: AccountBindingModule
        )

        interface Presenter : Presentable<View>, Disposable {
            fun start()
            sealed class ViewModel
        }

        interface View {
            /**
             * Called by the presenter once the account is bound, to close the screen.
             */
            fun finish()
        }

        class Layout(
            val screenView: View,
            val accountBindingView: AccountBindingModule.View
        )
    }
}
