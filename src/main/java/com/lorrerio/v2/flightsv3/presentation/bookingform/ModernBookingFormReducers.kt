package com.lorrerio.v2.flightsv3.presentation.bookingform

import com.lorrerio.v2.mvi.Reducer

/** A login status other than the form's marks the change, so the form reloads for it. */
fun userLoggedInReducer(isUserLoggedIn: Boolean): Reducer<ModernBookingFormContract.State> = Reducer { state ->
    if (state is ModernBookingFormContract.State.BookingForm && state.isUserLoggedIn != isUserLoggedIn)
        state.copy(isUserLoggedIn = isUserLoggedIn, userStatusChanged = true)
    else state
}

/** The form has reloaded for the new login status. */
fun userStatusChangedReducer(): Reducer<ModernBookingFormContract.State> = Reducer { state ->
    if (state is ModernBookingFormContract.State.BookingForm) state.copy(userStatusChanged = false) else state
}
