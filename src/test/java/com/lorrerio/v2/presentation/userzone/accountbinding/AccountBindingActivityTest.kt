/*
 * Tests the account binding screen against a stub user-zone server. A signed-in user's tap binds
 * the configured open id and finishes the screen. A missing or unknown user gets an error toast
 * and the screen stays. A missing config stops the activity from starting.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.esky.R
import com.lorrerio.stubs.StubServer
import com.lorrerio.v2.presentation.userzone.accountbinding.screen.AccountBindingActivity
import com.lorrerio.v2.presentation.userzone.shared.AccountBindingConfig
import com.lorrerio.v2.widget.toast.EskyToastView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountBindingActivityTest {
    private val server = StubServer()
    private lateinit var activity: Activity

    @After
    fun stop() = server.close()

    /**
     * A null accessId sets no signed-in property. The config's open id is what the server records
     * for the user on success.
     */
    private fun launch(accessId: String?) {
        GlobalContext.get().setProperty("userzone_api_url", server.baseUrl)
        accessId?.let { GlobalContext.get().setProperty("signed_in_access_id", it) }
        val config = AccountBindingConfig("hw-open-100", AccountBindingConfig.AccountBindingType.HUAWEI, "EN")
        // The onActivity callback runs before launch returns, so activity is set for the getters
        // below.
        ActivityScenario.launch<AccountBindingActivity>(
            AccountBindingActivity.createIntent(ApplicationProvider.getApplicationContext(), config)
        ).onActivity { activity = it }
    }

    private val button get() = activity.findViewById<Button>(R.id.account_binding_button)!!
    private val progress get() = activity.findViewById<View>(R.id.account_binding_progress_bar)!!

    /** Runs the main looper until a toast newer than [shown] toasts shows; returns its text. */
    private fun awaitToastText(shown: Int = 0): CharSequence {
        // Polls up to 400 times with 10 ms sleeps. Pass the count of toasts already shown, so that
        // an earlier toast isn't taken for the new one.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.shownToastCount() > shown) return (ShadowToast.getLatestToast().view as EskyToastView).text
            Thread.sleep(10)
        }
        fail("no toast")
        // Never reached, because fail throws; this line only gives the function a value of its
        // return type.
        error("unreachable")
    }

    @Test
    fun bindsTheAccountOfTheSignedInUserThenFinishes() {
        launch(accessId = "u-100")
        assertNotNull(activity.findViewById<ImageView>(R.id.account_binding_icon)!!.drawable)
        assertEquals("Link account", button.text)

        // The click disables the button, relabels it and shows the progress bar before the server
        // answers.
        button.performClick()
        assertFalse(button.isEnabled)
        assertEquals("Linking…", button.text)
        assertEquals(View.VISIBLE, progress.visibility)

        assertEquals(activity.getString(R.string.account_binding_success), awaitToastText())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        assertTrue(activity.isFinishing)
        // JUnit makes a new instance for each test, so each test gets a fresh StubServer and this
        // binding isn't seen by the other test.
        assertEquals("hw-open-100", server.accountBinding.huaweiOpenIds["u-100"])
    }

    @Test
    fun refusedBindingsShowTheErrorAndStayAndNoConfigFailsTheStart() {
        val error = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.account_binding_error)
        // nobody signed in: refused before the server is asked
        launch(accessId = null)
        button.performClick()
        assertEquals(error, awaitToastText())
        assertFalse(activity.isFinishing)
        assertTrue(button.isEnabled)
        assertEquals(View.INVISIBLE, progress.visibility)

        // a user the server doesn't know: the server refuses
        GlobalContext.get().setProperty("signed_in_access_id", "u-999")
        button.performClick()
        assertEquals(error, awaitToastText(shown = 1))
        assertFalse(activity.isFinishing)
        // The server's map is unchanged: u-999 got no entry, and u-100 and u-200 keep the values
        // the stub starts with.
        assertEquals(mapOf("u-100" to "", "u-200" to "hw-open-200"), server.accountBinding.huaweiOpenIds)

        // no config: the activity can't start
        val failure = runCatching {
            ActivityScenario.launch<AccountBindingActivity>(AccountBindingActivity.createIntent(activity, null))
        }.exceptionOrNull()
        // Walks the cause chain, because the message may be wrapped by the exception the scenario
        // throws.
        assertTrue(generateSequence(failure) { it.cause }.any { it.message == "Can't extract config id from intent." })
    }
}
