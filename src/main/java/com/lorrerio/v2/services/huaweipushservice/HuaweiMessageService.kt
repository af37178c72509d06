/*
 * Receives HMS push callbacks for the app. Incoming messages become IpressoNotification values
 * that an IpressoNotificationHandler processes, and new tokens are saved to PushTokenRepository
 * tagged as NotificationSender.HMS. onCreate takes the crash logger and repository from
 * ServicesComponent and builds the handler before calling super, so these fields are set before
 * any message or token callback reads them.
 */
package com.lorrerio.v2.services.huaweipushservice

import com.lorrerio.pushnotification.NotificationSender
import com.lorrerio.pushnotification.PushToken
import com.lorrerio.v2.dagger.app.services.ServicesComponent
import com.lorrerio.v2.services.crashlogger.CrashLogger
import com.lorrerio.v2.services.pushnotification.NotificationFactory
import com.lorrerio.v2.services.pushnotification.PushTokenRepository
import com.lorrerio.v2.thirdparties.firebase.notifications.IPressoIntentResolver
import com.lorrerio.v2.thirdparties.firebase.notifications.IpressoNotification
import com.lorrerio.v2.thirdparties.firebase.notifications.IpressoNotificationHandler
import com.lorrerio.v2.utils.AppVersionProvider
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaweiMessageService : HmsMessageService() {
    private lateinit var crashLogger: CrashLogger
    private lateinit var pushTokenRepository: PushTokenRepository

    private lateinit var ipressoNotificationHandler: IpressoNotificationHandler

    private fun initDependencies() {
        val dependencies = ServicesComponent.get()

        this.crashLogger = dependencies.loggers().crashLogger()
        this.pushTokenRepository = dependencies.pushTokenRepository()
    }

    override fun onCreate() {
        initDependencies()
        ipressoNotificationHandler = IpressoNotificationHandler(
            context = this,
            crashLogger = crashLogger,
            applicationVersionProvider = AppVersionProvider(this),
            notificationFactory = NotificationFactory(crashLogger),
            intentResolver = IPressoIntentResolver(this)
        )
        super.onCreate()
    }

    /**
     * Any exception from parsing or handling a message goes to the crash logger and is swallowed,
     * so one bad message does not crash the service; a null message is ignored.
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        try {
            message?.let { it ->
                val ipressoNotification = IpressoNotification.fromRemoteMessage(it)
                ipressoNotificationHandler.handle(ipressoNotification)
            }
        } catch (e: Exception) {
            crashLogger.logException(e)
        }
    }

    /**
     * A null token is skipped and nothing is written to the repository.
     */
    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        if (token != null) {
            pushTokenRepository.save(PushToken(token, NotificationSender.HMS))
        }
    }
}
