/*
 * Carries an account binding configuration and whether to show it as a dialog, as a navigation
 * command.
 */
package com.lorrerio.v2.presentation.events

import com.lorrerio.v2.presentation.userzone.shared.AccountBindingConfig
import com.lorrerio.v2.services.navigation.capabilities.NavigationCommand

open class NavigateToAccountBindingCommand(
    val config: AccountBindingConfig,
    val showAsDialog: Boolean
) : NavigationCommand
