/*
 * Tests the Huawei push message service and the token service. A message with a title and body is
 * posted as a notification that opens FlightsV3Activity. A message without a body posts nothing.
 * New or refreshed tokens are saved in the push token preferences with HMS as the sender.
 */
package com.lorrerio.v2.services.huaweipushservice

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessageService
import com.lorrerio.v2.dagger.app.services.ServicesComponent
import com.lorrerio.v2.flightsv3.presentation.navigation.FlightsV3Activity
import com.lorrerio.v2.services.pushnotification.PreferencesPushTokenRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HuaweiMessageServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val savedTokens = app.getSharedPreferences(PreferencesPushTokenRepository.PREFERENCES, Context.MODE_PRIVATE)
    /**
     * This is a getter, so each read lists the notifications posted so far.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @After
    fun stop() = stopKoin()

    /**
     * Builds a fresh service for each delivery with the messaging-event action set. It creates the
     * service and runs one start command, which handles the intent's message or token.
     */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(HuaweiMessageService::class.java, intent.setAction(HmsMessageService.ACTION_MESSAGING_EVENT)).create().startCommand(0, 1)

    @Test
    fun aPushMessageBecomesANotificationAndANewTokenIsSaved() {
        deliver(Intent().putExtra(HmsMessageService.EXTRA_MESSAGE, bundleOf("title" to "Summer sale", "body" to "Rome from €49")))
        // The single() call also checks that exactly one notification was posted.
        val notification = posted.single()
        assertEquals("Summer sale", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Rome from €49", notification.extras.getString(Notification.EXTRA_TEXT))
        // Without a link, a tap opens the app's launcher activity.
        assertEquals(FlightsV3Activity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)

        // A token extra in place of a message is saved as the new token, with HMS as its sender.
        deliver(Intent().putExtra(HmsMessageService.EXTRA_TOKEN, "token-1"))
        assertEquals("token-1", savedTokens.getString(PreferencesPushTokenRepository.TOKEN, null))
        assertEquals("HMS", savedTokens.getString(PreferencesPushTokenRepository.SENDER, null))
    }

    @Test
    fun aMessageWithoutItsTextPostsNothing() {
        deliver(Intent().putExtra(HmsMessageService.EXTRA_MESSAGE, bundleOf("title" to "Summer sale")))
        assertEquals(0, posted.size)
    }

    @Test
    fun refreshSavesTheTokenIssuedForTheAppId() {
        HuaweiPushTokenService(PreferencesPushTokenRepository(app), ServicesComponent.get().loggers().crashLogger(), app).refresh()
        val deadline = System.currentTimeMillis() + 5_000
        // The refresh can save the token off the test thread, so this polls every 20 ms for up to
        // five seconds.
        while (savedTokens.getString(PreferencesPushTokenRepository.TOKEN, null) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The expected token is whatever HmsInstanceId returns for the same app id and scope.
        assertEquals(HmsInstanceId.getInstance(app).getToken("10000001", "HCM"), savedTokens.getString(PreferencesPushTokenRepository.TOKEN, null))
    }
}
