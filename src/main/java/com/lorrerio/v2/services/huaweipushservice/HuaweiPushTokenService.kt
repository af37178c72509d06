/*
 * Fetches the current HMS push token on demand and stores it in PushTokenRepository as an HMS
 * token. refresh returns at once and does the lookup on a newly started thread, so it never runs
 * on the caller's thread; any failure there only reaches the crash logger.
 */
package com.lorrerio.v2.services.huaweipushservice

import android.content.Context
import android.text.TextUtils

import com.lorrerio.pushnotification.NotificationSender
import com.lorrerio.pushnotification.PushToken
import com.lorrerio.pushnotification.PushTokenService
import com.lorrerio.v2.services.crashlogger.CrashLogger
import com.lorrerio.v2.services.pushnotification.PushTokenRepository
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId

class HuaweiPushTokenService(
    private val pushTokenRepository: PushTokenRepository,
    private val crashLogger: CrashLogger,
    private val applicationContext: Context,
) : PushTokenService {

    override fun refresh() {
        object : Thread() {
            override fun run() {
                try {
                    // The app id is read from the AGConnect services config under the
                    // "client/app_id" path.
                    val appId = AGConnectServicesConfig.fromContext(applicationContext).getString("client/app_id")
                    val tokenScope = "HCM"
                    val token = HmsInstanceId.getInstance(applicationContext).getToken(appId, tokenScope)

                    // Null or empty tokens are not saved.
                    if (!TextUtils.isEmpty(token)) {
                        pushTokenRepository.save(PushToken(token, NotificationSender.HMS))
                    }

                } catch (e: Exception) {
                    crashLogger.logException(e)
                }
            }
        }.start()
    }
}
