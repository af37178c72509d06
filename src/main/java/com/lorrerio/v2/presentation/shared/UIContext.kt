package com.lorrerio.v2.presentation.shared

import com.lorrerio.infrastructure.environment.Environment
import com.lorrerio.userzone.access.api.AccessAPI
import com.lorrerio.userzone.bookings.BookingsAPI
import com.lorrerio.v2.services.crashlogger.CrashLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** What presenters run with: the UI scope, the dispatcher for background work and the app's services. */
class UIContext(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val environment: Environment,
    val services: Services,
) {
    class Services(val logger: CrashLogger, val userZone: UserZone)

    class UserZone(val accessApi: AccessAPI, val bookingsApi: BookingsAPI)
}
