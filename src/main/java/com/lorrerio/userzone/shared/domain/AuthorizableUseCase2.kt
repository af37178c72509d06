/*
 * Template for user-zone use cases. execute looks the user up once and passes it to both hooks, so
 * subclasses never handle a missing user.
 */
package com.lorrerio.userzone.shared.domain

import com.lorrerio.Result
import com.lorrerio.capabilities.errors.AccessUnauthorizedError
import com.lorrerio.core.event.DomainEventBus
import com.lorrerio.userzone.access.domain.capabilities.AuthenticatedUser
import com.lorrerio.userzone.access.service.Authenticator
import com.lorrerio.v2.services.crashlogger.CrashLogger

/** A use case that runs only for a signed-in user; without one it ends in AccessUnauthorizedError. */
abstract class AuthorizableUseCase2<T>(
    protected val authenticator: Authenticator,
    protected val domainEventBus: DomainEventBus,
    protected val crashLogger: CrashLogger,
) {
    fun execute(): Result<T> {
        // With no user, this returns an Error and calls neither doExecute nor onFailure.
        val user = authenticator.authenticatedUser() ?: return Result.Error(AccessUnauthorizedError())
        return try {
            doExecute(user)
        } catch (e: Exception) {
            onFailure(user, e)
        }
    }

    protected abstract fun doExecute(authenticatedUser: AuthenticatedUser): Result<T>

    protected abstract fun onFailure(authenticatedUser: AuthenticatedUser, error: Throwable): Result<T>
}
