/*
 * Binds an external account, given by openId and binding type, to the authenticated user's access
 * id through the access service client. doExecute receives the authenticated user, checks
 * authorization again, then returns whatever result the client produces. Exceptions from the
 * client are logged and turned into an error result instead of being thrown.
 */
package com.lorrerio.userzone.access.domain.usecases

import com.lorrerio.Result
import com.lorrerio.capabilities.errors.AccessUnauthorizedError
import com.lorrerio.core.event.DomainEventBus
import com.lorrerio.userzone.access.api.AccountBindingType
import com.lorrerio.userzone.access.domain.capabilities.AuthenticatedUser
import com.lorrerio.userzone.access.infrastructure.AccessServiceClient
import com.lorrerio.userzone.access.service.Authenticator
import com.lorrerio.userzone.shared.domain.AuthorizableUseCase2
import com.lorrerio.v2.services.crashlogger.CrashLogger

class BindAccountUseCase(
    private val openId: String,
    private val type: AccountBindingType,
    private val requestedByPartner: String,
    private val accessServiceClient: AccessServiceClient,
    authenticator: Authenticator,
    domainEventBus: DomainEventBus,
    crashLogger: CrashLogger,
) : AuthorizableUseCase2<Unit>(authenticator, domainEventBus, crashLogger) {

    override fun doExecute(authenticatedUser: AuthenticatedUser): Result<Unit> {
        // An unauthorized caller gets an AccessUnauthorizedError result, and the client is never
        // called.
        if (!authenticator.isAuthorized())
            return Result.Error(AccessUnauthorizedError())

        return try {
            accessServiceClient.bindAccount(
                openId = openId,
                accountBindingType = type,
                bindToAccessId = authenticatedUser.accessId,
                requestedByPartner = requestedByPartner)

        } catch (e: Exception) {
            // The exception is logged before it is wrapped, so the caller still gets a
            // Result.Error and not a throw; only Exception subclasses are caught here.
            crashLogger.logException(e)
            Result.Error(e)
        }
    }

    /**
     * Wraps the error it is given unchanged, without logging it.
     */
    override fun onFailure(authenticatedUser: AuthenticatedUser, error: Throwable): Result<Unit> =
        Result.Error(error)
}
