package com.lorrerio.userzone.access.service

import com.lorrerio.userzone.access.domain.capabilities.AuthenticatedUser

/** Tells who is signed in. */
interface Authenticator {
    fun authenticatedUser(): AuthenticatedUser?

    fun isAuthorized(): Boolean = authenticatedUser() != null

    /** Ends the signed-in user's session. */
    fun logout()
}
