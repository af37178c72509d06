/*
 * Models a booking form screen as either a loaded form, holding a page address, analytics
 * identifiers and login flags, or a data-free error, plus four events that carry no data.
 */
package com.lorrerio.v2.flightsv3.presentation.bookingform

import com.lorrerio.v2.mvi.UiEvent
import com.lorrerio.v2.mvi.UiState
import kotlinx.serialization.Serializable

object ModernBookingFormContract {
    sealed class State : UiState {
        data class BookingForm(
            val url: String,
            val analyticsData: AnalyticsData,
            val showHeaderAtBookingPage: Boolean,
            val isUserLoggedIn: Boolean,
            val userStatusChanged: Boolean,
            val firebaseAnalyticsId: String,
        ) : State() {
            /**
             * Marked for kotlinx.serialization, so these three identifiers can be encoded as one
             * unit, for example to JSON.
             */
            @Serializable
            data class AnalyticsData(
                val userId: String,
                val sessionId: String,
                val userAgent: String,
            )
        }

        /**
         * A single shared instance that carries no cause or message.
         */
        object Error : State()
    }

    sealed class Event : UiEvent {
        object RetryClicked : Event()
        object LogoutClicked : Event()
        object UserStatusChangedConsumed : Event()
        object BookingFormLoadingError : Event()
    }
}
