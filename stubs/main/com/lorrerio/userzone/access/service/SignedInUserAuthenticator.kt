/*
 * Stand-in for the app's sign-in backend (not rebuilt): the signed-in user is the access id held in
 * the Koin property `signed_in_access_id`; no such property means nobody is signed in, and logout
 * removes it.
 */
package com.lorrerio.userzone.access.service

import com.lorrerio.userzone.access.domain.capabilities.AuthenticatedUser
import org.koin.core.context.GlobalContext

class SignedInUserAuthenticator : Authenticator {
    override fun authenticatedUser(): AuthenticatedUser? =
        GlobalContext.getOrNull()?.getProperty<String>("signed_in_access_id")?.let(::AuthenticatedUser)

    override fun logout() {
        GlobalContext.getOrNull()?.deleteProperty("signed_in_access_id")
    }
}
