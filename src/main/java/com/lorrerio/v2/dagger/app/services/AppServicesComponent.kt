/*
 * Builds the app-wide services once, in constructor order, and hands out the same instances
 * through the ServicesComponent getters. The crash logger and the user-zone URL come from Koin's
 * global context, so Koin must be started before this is constructed. The URL is a lambda
 * evaluated only when called, and a missing property then throws NullPointerException from the !!
 * at that point.
 */
package com.lorrerio.v2.dagger.app.services

import android.app.Application
import com.lorrerio.core.event.DomainEventBus
import com.lorrerio.infrastructure.environment.Environment
import com.lorrerio.updates.UpdateInfoAPI
import com.lorrerio.userzone.access.api.AccessAPI
import com.lorrerio.userzone.access.infrastructure.AccessServiceClient
import com.lorrerio.userzone.access.service.Authenticator
import com.lorrerio.userzone.bookings.BookingsAPI
import com.lorrerio.v2.ResourcesProvider
import com.lorrerio.v2.presentation.base.BaseActivityService
import com.lorrerio.v2.presentation.shared.UIContext
import com.lorrerio.v2.services.crashlogger.CrashLogger
import com.lorrerio.v2.services.eventbus.GreenBus
import com.lorrerio.v2.services.pushnotification.PreferencesPushTokenRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext

/**
 * The ServicesComponent of the running app. The user-zone servers are under the Koin property
 * `userzone_api_url`; the signed-in user comes from [authenticator].
 */
class AppServicesComponent(application: Application, authenticator: Authenticator) : ServicesComponent {
    private val pushTokenRepository = PreferencesPushTokenRepository(application)
    private val greenBus = GreenBus()
    private val resources = ResourcesProvider(application)
    private val baseActivityService = BaseActivityService()
    /**
     * An UpdateInfoAPI using only the interface's default members.
     */
    private val updateInfo = object : UpdateInfoAPI {}
    /**
     * Resolved from Koin once at construction; GlobalContext.get() throws if Koin has not been
     * started.
     */
    private val crashLogger: CrashLogger = GlobalContext.get().get()
    /**
     * One OkHttpClient shared by both user-zone clients, so they share its connection pool.
     */
    private val httpClient = OkHttpClient()
    private val userZoneUrl = { GlobalContext.get().getProperty<String>("userzone_api_url")!! }
    /**
     * The access client gets its own lambda that appends /graphql to the current URL each time it
     * is called.
     */
    private val accessApi = AccessAPI(
        AccessServiceClient({ "${userZoneUrl()}/graphql" }, httpClient),
        authenticator,
        object : DomainEventBus {},
        crashLogger,
    )
    private val uiContext = UIContext(
        scope = MainScope(),
        dispatcher = Dispatchers.IO,
        environment = Environment.Production,
        services = UIContext.Services(logger = crashLogger, userZone = UIContext.UserZone(accessApi, BookingsAPI(userZoneUrl, httpClient))),
    )

    override fun greenBus() = greenBus
    override fun uiContext() = uiContext
    override fun updateInfoService() = updateInfo
    override fun androidResources() = resources
    override fun baseActivityService() = baseActivityService
    /**
     * Unlike the other getters, this builds a new Loggers on each call, all wrapping the same
     * crash logger.
     */
    override fun loggers() = Loggers(crashLogger)
    override fun pushTokenRepository() = pushTokenRepository
}
