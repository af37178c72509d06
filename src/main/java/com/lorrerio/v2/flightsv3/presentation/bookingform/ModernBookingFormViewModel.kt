/*
 * Holds the state for a booking form page that loads a given URL, moving to an error state when
 * loading fails and back to a fresh form on retry. The initial state combines the constructor
 * values with the current login flag, analytics data and installation id. A coroutine started at
 * construction follows the access flow and writes login changes into the state, so a logout event
 * only calls the access API and relies on that flow to update the state.
 */
package com.lorrerio.v2.flightsv3.presentation.bookingform

import com.lorrerio.service.firebase.InstallationIdProvider
import com.lorrerio.userzone.access.api.AccessAPI
import com.lorrerio.v2.flightsv3.presentation.bookingform.mapper.toAnalyticsData
import com.lorrerio.v2.mvi.BaseViewModel
import com.lorrerio.v2.mvi.Reducer
import com.lorrerio.v2.mvi.ViewModelLogger
import com.lorrerio.v2.services.analytic.flights.FlightsAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ModernBookingFormViewModel (
    private val bookingFormUrl: String,
    private val webViewDisplayMode: Boolean,
    private val analytics: FlightsAnalytics,
    private val accessApi: AccessAPI,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val installationIdProvider: InstallationIdProvider,
    viewModelLogger: ViewModelLogger,
    scope: CoroutineScope? = null
) : BaseViewModel<ModernBookingFormContract.Event, ModernBookingFormContract.State>(scope, viewModelLogger) {

    init {
        observeUserAccessStatus()
    }

    // Re-evaluates the login state whenever the user's access status changes
    private fun observeUserAccessStatus() {
        // The value each emission carries is ignored, and the login flag is read again from the
        // access API instead. flowOn moves only the upstream flow onto the background dispatcher,
        // while the reducer is applied in the scope's own context.
        scope().launch {
            accessApi.userAccessFlow()
                .flowOn(backgroundDispatcher)
                .collect { userLoggedInReducer(accessApi.isUserLoggedIn()).apply() }
        }
    }

    /**
     * A null installation id becomes an empty userId. The login flag is read once here, with
     * userStatusChanged false.
     */
    override fun createInitialState(): ModernBookingFormContract.State =
        ModernBookingFormContract.State.BookingForm(
            url = bookingFormUrl,
            analyticsData = analytics.bookingFormAnalyticsData().toAnalyticsData(),
            showHeaderAtBookingPage = !webViewDisplayMode,
            isUserLoggedIn = accessApi.isUserLoggedIn(),
            userStatusChanged = false,
            firebaseAnalyticsId = installationIdProvider.provide().orEmpty(),
        )

    /**
     * Any event not matched below is ignored.
     */
    override fun handleEvent(event: ModernBookingFormContract.Event) {
        when(event){
            ModernBookingFormContract.Event.LogoutClicked ->
                accessApi.logout()
            // Rebuilds the whole state, so userStatusChanged goes back to false and the login flag
            // and installation id are read again.
            ModernBookingFormContract.Event.RetryClicked ->
                Reducer<ModernBookingFormContract.State> { createInitialState() }.apply()
            ModernBookingFormContract.Event.UserStatusChangedConsumed ->
                userStatusChangedReducer().apply()
            ModernBookingFormContract.Event.BookingFormLoadingError ->
                Reducer<ModernBookingFormContract.State> { ModernBookingFormContract.State.Error }.apply()
            else -> Unit
        }
    }
}
