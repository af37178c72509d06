package com.lorrerio.userzone.access.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user-zone access calls the booking form makes: whether a user is signed in, its changes, and
 * signing out. Signing in happens outside this build (no sign-in service), so the state starts
 * signed out.
 */
class AccessAPI {
    private val userLoggedIn = MutableStateFlow(false)

    /** Emits the signed-in status now and on every change. */
    fun userAccessFlow(): Flow<Boolean> = userLoggedIn

    fun isUserLoggedIn(): Boolean = userLoggedIn.value

    fun logout() {
        userLoggedIn.value = false
    }
}
