package com.lorrerio.userzone.access.api

import com.lorrerio.Result
import com.lorrerio.core.event.DomainEventBus
import com.lorrerio.userzone.access.domain.usecases.BindAccountUseCase
import com.lorrerio.userzone.access.infrastructure.AccessServiceClient
import com.lorrerio.userzone.access.service.Authenticator
import com.lorrerio.v2.services.crashlogger.CrashLogger

/** The user-zone access calls the presentation layer makes. Blocking: call it off the main thread. */
class AccessAPI(
    private val accessServiceClient: AccessServiceClient,
    private val authenticator: Authenticator,
    private val domainEventBus: DomainEventBus,
    private val crashLogger: CrashLogger,
) {
    /** Binds the third-party account [openId] to the signed-in user; throws the error when binding fails. */
    fun bindAccount(openId: String, accountBindingType: AccountBindingType, requestedByPartner: String) {
        val result = BindAccountUseCase(openId, accountBindingType, requestedByPartner, accessServiceClient,
            authenticator, domainEventBus, crashLogger).execute()
        if (result is Result.Error) throw result.error
    }
}
