/*
 * Hosts the account binding screen: createIntent packs an AccountBindingConfig into intent extras,
 * and the Intent.config extension reads them back when createComponent builds the Dagger
 * component. That component supplies the screen, and createLayout wires the inflated views into
 * the Layout the screen binds. The extra keys written and the keys read must stay in step.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.screen

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.lorrerio.v2.dagger.BaseActivityComponent
import com.lorrerio.v2.dagger.app.services.ServicesComponent
import com.lorrerio.v2.databinding.ActivityAccountBindingBinding
import com.lorrerio.v2.presentation.base.ViewBindingScreenActivity
import com.lorrerio.v2.presentation.userzone.shared.AccountBindingConfig

class AccountBindingActivity : ViewBindingScreenActivity<ActivityAccountBindingBinding,
        AccountBindingScreen,
        AccountBindingScreenContract.Screen.Layout,
        AccountBindingActivityComponent>() {

    companion object CREATOR {
        fun createIntent(
            context: Context,
            config: AccountBindingConfig?
        ): Intent {
            return Intent(context, AccountBindingActivity::class.java).apply {
                // With a null config no extras are written, so reading Intent.config later throws
                // and the component cannot be built.
                config?.run {
                    putExtra("openId", this.id)
                    putExtra("type", this.type)
                    putExtra("partner", this.requestedByPartner)
                }
            }
        }

        /**
         * Missing openId or partner strings raise IllegalArgumentException; a missing type yields
         * null, and casting that null to the non-null type throws as well.
         */
        val Intent.config: AccountBindingConfig
            get() {
                return AccountBindingConfig(
                    id = this.getStringExtra("openId")
                        ?: throw IllegalArgumentException("Can't extract config id from intent."),
                    type = this.getSerializableExtra("type") as AccountBindingConfig.AccountBindingType,
                    requestedByPartner = this.getStringExtra("partner")
                        ?: throw IllegalArgumentException("Can't extract requested by partner option from intent."),
                )
            }
    }

    /**
     * The nested module view comes from the screen view's own binding, so both parts of the Layout
     * live in one inflated hierarchy.
     */
    override fun createLayout(): AccountBindingScreenContract.Screen.Layout = with(binding) {
        AccountBindingScreenContract.Screen.Layout(
            screenView = accountBindingScreen,
            accountBindingView = accountBindingScreen.binding.accountBindingModule
        )
    }

    override fun createBinding(layoutInflater: LayoutInflater): ActivityAccountBindingBinding {
        return ActivityAccountBindingBinding.inflate(layoutInflater)
    }

    override fun createScreen(component: AccountBindingActivityComponent): AccountBindingScreen {
        return component.getScreen()
    }

    override fun createComponent(): BaseActivityComponent {
        // The module receives the config decoded from the launching intent and passes it on to the
        // feature module.
        return DaggerAccountBindingActivityComponent.builder()
            .setServicesComponent(ServicesComponent.get())
            .setModule(
                AccountBindingModule(
                    intent.config
                )
            )
            .build()
    }
}
