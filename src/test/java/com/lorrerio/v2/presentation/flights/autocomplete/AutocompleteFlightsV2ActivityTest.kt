/*
 * Drives the flights autocomplete screen against a stub server. Typing a query lists matching
 * places or an empty state, and tapping a place finishes the activity with that place's code and
 * the direction the screen was opened for.
 */
package com.lorrerio.v2.presentation.flights.autocomplete

import android.app.Activity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.lorrerio.stubs.StubServer
import com.lorrerio.v2.presentation.autocomplete.module.presenters.AutocompleteModuleFlightsV2Impl
import com.lorrerio.v2.presentation.shared.autocomplete.AutocompleteDataType
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutocompleteFlightsV2ActivityTest {
    // The place lookup resumes on the HTTP client's thread: as in FlightsV3BookingTest, this dispatcher keeps
    // the screen's frames on the main thread.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun typedTextListsTheMatchingPlacesAndATapReturnsThePick() {
        // Points the app's API host at the stub server before launch, so the screen's place
        // lookups reach it.
        GlobalContext.get().setProperty("api_host_suffix", server.apiHostSuffix)
        // This unlaunched Activity only supplies a Context for building the intent.
        val intent = AutocompleteFlightsV2Activity.intent(
            Robolectric.buildActivity(Activity::class.java).get(),
            AutocompleteDataType.FLIGHTS_V2_TO,
            AutocompleteModuleFlightsV2Impl.Direction.Arrival,
            AutocompleteModuleFlightsV2Impl.TripType.OneWay,
            null
        )
        ActivityScenario.launchActivityForResult<AutocompleteFlightsV2Activity>(intent).use { scenario ->
            compose.onNodeWithText("City or airport").performTextReplacement("pol")
            // Results arrive asynchronously, so each step waits up to five seconds. For "pol",
            // three nodes containing "Poland" must show.
            compose.waitUntil(5_000) { compose.onAllNodes(hasTextStarting("Poland")).fetchSemanticsNodes().size == 3 }
            compose.onNodeWithText("City or airport").performTextReplacement("xyz")
            compose.waitUntil(5_000) { compose.onAllNodes(hasTextStarting("No matching places")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("City or airport").performTextReplacement("war")
            compose.waitUntil(5_000) { compose.onAllNodes(hasTextStarting("Warsaw Chopin (WAW)")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Warsaw Chopin (WAW)").performClick()
            // The scenario's result is only available once the activity has finished, so this also
            // checks that the tap closed the screen.
            val result = scenario.result
            assertEquals(Activity.RESULT_OK, result.resultCode)
            assertEquals("WAW", result.resultData.getStringExtra(AutocompleteFlightsV2Activity.EXTRA_PLACE_CODE))
            // The direction extra carries the name of the Direction that was passed to the intent.
            assertEquals("Arrival", result.resultData.getStringExtra(AutocompleteFlightsV2Activity.EXTRA_DIRECTION))
        }
    }

    /**
     * Matches any node whose text contains the given string, not only nodes whose text starts with
     * it.
     */
    private fun hasTextStarting(text: String) = androidx.compose.ui.test.hasText(text, substring = true)
}
