package com.lorrerio.userzone.access.api

import com.lorrerio.Result
import com.lorrerio.core.event.DomainEventBus
import com.lorrerio.userzone.access.domain.usecases.BindAccountUseCase
import com.lorrerio.userzone.access.infrastructure.AccessServiceClient
import com.lorrerio.userzone.access.service.Authenticator
import com.lorrerio.v2.services.crashlogger.CrashLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The user-zone access calls the presentation layer makes. Blocking: call it off the main thread. */
class AccessAPI(
    private val accessServiceClient: AccessServiceClient,
    private val authenticator: Authenticator,
    private val domainEventBus: DomainEventBus,
    private val crashLogger: CrashLogger,
) {
    private val userLoggedIn = MutableStateFlow(authenticator.isAuthorized())

    /** Binds the third-party account [openId] to the signed-in user; throws the error when binding fails. */
    fun bindAccount(openId: String, accountBindingType: AccountBindingType, requestedByPartner: String) {
        val result = BindAccountUseCase(openId, accountBindingType, requestedByPartner, accessServiceClient,
            authenticator, domainEventBus, crashLogger).execute()
        if (result is Result.Error) throw result.error
    }

    /** Emits whether a user is signed in: the last answer, then each change a read or a logout finds. */
    fun userAccessFlow(): Flow<Boolean> = userLoggedIn

    /** Asks the authenticator; an answer that differs from the last one is emitted on [userAccessFlow]. */
    fun isUserLoggedIn(): Boolean = authenticator.isAuthorized().also { userLoggedIn.value = it }

    /** Ends the session in the authenticator; [userAccessFlow] emits the signed-out state. */
    fun logout() {
        authenticator.logout()
        isUserLoggedIn()
    }
}
