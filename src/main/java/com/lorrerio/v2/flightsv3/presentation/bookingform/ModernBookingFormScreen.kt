/*
 * Composes the booking-form screen: it collects the view model's state, shows a toolbar with back
 * navigation and a login/logout action, and renders the form body inside the scaffold's padding.
 * The form's callbacks are split between the navigation lambdas passed in and events sent to the
 * view model through handleEvent. Logout takes two steps: the toolbar action only raises a local
 * dialog flag, and the LogoutClicked event is sent only once the dialog is confirmed.
 */
package com.lorrerio.v2.flightsv3.presentation.bookingform

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.commonUi.EskyToolbar
import com.lorrerio.v2.commonUi.dialogs.logout.LogoutDialog
import com.lorrerio.v2.commonUi.toolbar.action.ActionLoginLogout
import com.lorrerio.v2.designsystem.screen.DesignSystemScreenModern
import com.lorrerio.v2.flightsv3.presentation.R

@Composable
fun ModernBookingFormScreen(
    darkTheme: Boolean = isSystemInDarkTheme(),
    viewModel: ModernBookingFormViewModel,
    navigateToHomeScreen: () -> Unit,
    navigateToSearchResultScreen: () -> Unit,
    navigateToMyTripScreen: (String?, String?) -> Unit,
    navigateToLoginScreen: () -> Unit,
    navigateBack: () -> Unit
) {
    // Each new state emitted by the view model recomposes the toolbar and the form body.
    val state by viewModel.state.collectAsState()
    // The dialog flag lives only in this composition and is not held in the view model state.
    var displayLogoutDialog by remember { mutableStateOf(false) }
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current

    // The darkTheme default follows the system setting, and callers can override it.
    DesignSystemScreenModern(darkTheme) {
        Scaffold(
            topBar = {
                EskyToolbar(
                    title = stringResource(R.string.fsr_booking_form_transaction_page_screen_title),
                    elevation = 1.dp,
                    actions = {
                        if (state is ModernBookingFormContract.State.BookingForm) {
                            // An explicit cast is needed because a property delegated with "by"
                            // cannot be smart-cast after the is-check.
                            val isLoggedIn = (state as ModernBookingFormContract.State.BookingForm).isUserLoggedIn
                            // Login navigates at once, while logout only opens the confirmation
                            // dialog.
                            ActionLoginLogout(
                                isLoggedIn = isLoggedIn,
                                onLoginClick = { navigateToLoginScreen() },
                                onLogoutClick = { displayLogoutDialog = true }
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = navigateBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
        ) { paddingValues ->
            ModernBookingForm(
                modifier = Modifier.padding(paddingValues),
                state = state,
                onNavigateToHomeScreen = navigateToHomeScreen,
                onNavigateToSearchResult = navigateToSearchResultScreen,
                onNavigateToMyTrips = navigateToMyTripScreen,
                onUserStatusChange = { viewModel.handleEvent(ModernBookingFormContract.Event.UserStatusChangedConsumed) },
                onCloseClick = { navigateBack() },
                onLoadingError = { viewModel.handleEvent(ModernBookingFormContract.Event.BookingFormLoadingError) },
                onRetryInitialization = { viewModel.handleEvent(ModernBookingFormContract.Event.RetryClicked) }
            )

            // Both confirm and dismiss clear the flag, so the dialog closes either way.
            if (displayLogoutDialog) {
                // Confirming sends LogoutClicked before the dialog is hidden.
                LogoutDialog(
                    onConfirm = {
                        viewModel.handleEvent(ModernBookingFormContract.Event.LogoutClicked)
                        displayLogoutDialog = false
                    },
                    onDismiss = {
                        displayLogoutDialog = false
                    },
                )
            }
        }
    }
}
