/*
 * Opens SherpaMapBridgeActivity with the map address pointed at the stub server, then checks three
 * things in order. The Compose title must show, the one WebView in the View tree must have loaded
 * exactly that address, and the up button must finish the activity. The property is set before the
 * launch so the activity reads the stub's address.
 */
package com.lorrerio.v2.compose

import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lorrerio.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SherpaMapBridgeActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = StubServer()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun showsTheMapPageUnderTheTitleAndUpFinishes() {
        GlobalContext.get().setProperty("sherpa_map_url", server.sherpaMapUrl)
        ActivityScenario.launch(SherpaMapBridgeActivity::class.java).use { scenario ->
            compose.onNodeWithText("Travel restrictions").assertIsDisplayed()
            // single fails the test if the View tree holds no WebView or more than one.
            scenario.onActivity { activity ->
                val webView = activity.window.decorView.findAll(WebView::class.java).single()
                assertEquals(server.sherpaMapUrl, shadowOf(webView).lastLoadedUrl)
            }
            compose.onNodeWithContentDescription("Navigate up").performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }
}

/**
 * Pre-order search: the view itself is added first, then each child's matches in child order.
 */
fun <T> android.view.View.findAll(type: Class<T>): List<T> = buildList {
    if (type.isInstance(this@findAll)) add(type.cast(this@findAll))
    if (this@findAll is android.view.ViewGroup) for (i in 0 until childCount) addAll(getChildAt(i).findAll(type))
}
