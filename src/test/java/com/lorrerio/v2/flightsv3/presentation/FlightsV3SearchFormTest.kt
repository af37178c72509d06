/*
 * Launches the flights host against a stub server and fills its search form. Place fields are
 * answered by handing back results for the autocomplete activity through Robolectric shadows,
 * instead of running that screen. The dates, passengers and class are set through their own
 * pickers. The tests check that the chosen values come back on a second launch, that a place
 * result delivered across a recreation reaches the form, and that searching with no arrival shows
 * the form's error.
 */
package com.lorrerio.v2.flightsv3.presentation

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.lorrerio.stubs.StubServer
import com.lorrerio.v2.flightsv3.presentation.navigation.FlightsV3Activity
import com.lorrerio.v2.presentation.flights.autocomplete.AutocompleteFlightsV2Activity
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.todayIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlightsV3SearchFormTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()

    @Before
    fun pointAtStub() {
        GlobalContext.get().setProperty("api_host_suffix", server.apiHostSuffix)
    }

    @After
    fun stop() = server.close()

    /**
     * Polls up to 10 s for any node containing the text.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the field, then answers the autocomplete screen the host opened as it answers a tap on [code]. */
    private fun pick(scenario: ActivityScenario<FlightsV3Activity>, field: String, code: String, recreate: Boolean = false) {
        compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag(field)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(field).performClick()
        // Lets the click finish so the host has made its start-for-result request before the
        // shadow is asked for it.
        compose.waitForIdle()
        lateinit var request: Intent
        // Robolectric's nextStartedActivityForResult takes the request off the shadow's queue,
        // keeping both the intent and its request code.
        scenario.onActivity { request = shadowOf(it).nextStartedActivityForResult.intent }
        assertEquals(AutocompleteFlightsV2Activity::class.java.name, request.component?.className)
        // When asked, the activity is rebuilt before the result arrives, so the new instance must
        // still route the result to the form.
        if (recreate) scenario.recreate()
        // The result is matched to the original request, so the form gets the code as if the user
        // had tapped it on the autocomplete screen.
        scenario.onActivity { activity ->
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra(AutocompleteFlightsV2Activity.EXTRA_PLACE_CODE, code)
                .putExtra(AutocompleteFlightsV2Activity.EXTRA_PLACE_TYPE, "Airport"))
        }
    }

    @Test
    fun theFormTakesPlacesDatesPassengersAndClassSearchesAndKeepsThemForTheNextStart() {
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // Ten and seventeen days ahead, e.g. a today of 2030-05-04 gives 2030-05-14 out and
        // 2030-05-21 back.
        val (out, back) = today.plus(DatePeriod(days = 10)) to today.plus(DatePeriod(days = 17))
        // Builds the form's date label, e.g. 2030-05-14 reads "14 May (Tue)" under an English
        // locale.
        val shown = { d: kotlinx.datetime.LocalDate -> DateTimeFormatter.ofPattern("dd MMM (E)").format(d.toJavaLocalDate()) }
        ActivityScenario.launch(FlightsV3Activity::class.java).use { scenario ->
            pick(scenario, "DepartureField", "KRK")
            waitFor("Krakow(KRK)")
            pick(scenario, "ArrivalField", "WAW")
            waitFor("Warsaw(WAW)")

            // Switching to round trip adds ArrivalDateField, which is awaited before the dates are
            // chosen.
            compose.onNodeWithTag("RoundTrip").performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag("ArrivalDateField")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("DepartureDateField").performClick()
            // Both dates are tapped in one calendar dialog, out and then back; the calendar is
            // scrolled first so each day's node exists before it is clicked.
            listOf(out, back).forEach {
                compose.onNodeWithTag("BaseCalendarView").performScrollToNode(hasTestTag("day_$it"))
                compose.onNodeWithTag("day_$it").performClick()
            }
            compose.onNodeWithTag("DialogSubmit").performClick()
            waitFor(shown(back))

            compose.onNodeWithText("Passengers").performScrollTo().performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag("PaxAdults_plus")).fetchSemanticsNodes().isNotEmpty() }
            // From one adult, one more adult and one child give 2 + 1, so the summary should read
            // "3 passengers".
            compose.onNodeWithTag("PaxAdults_plus").performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag("PaxAdults") and hasAnyDescendant(hasText("2"))).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("PaxChildren_plus").performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag("PaxChildren") and hasAnyDescendant(hasText("1"))).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("PassengersApply").performClick()
            waitFor("3 passengers")
            compose.onNodeWithText("Class").performScrollTo().performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag("FlightClass_Business")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("FlightClass_Business").performClick()
            waitFor("Business")
            // The departure date must survive the passenger and class changes.
            compose.onNodeWithTag("DepartureDateField").assertTextContains(shown(out), substring = true)

            // Waits for the class options to close so the search button is reachable.
            compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag("FlightClass_Business")).fetchSemanticsNodes().isEmpty() }
            // The results' endless animations (progress bars, placeholders) would keep it from idling.
            compose.mainClock.autoAdvance = false
            compose.onNodeWithTag("SearchButton").performClick()
            compose.waitUntil(10_000) {
                compose.mainClock.advanceTimeBy(100)
                // Exact text, so only a node reading just "Flights" ends the wait, which marks the
                // results screen.
                compose.onAllNodes(hasText("Flights")).fetchSemanticsNodes().isNotEmpty()
            }
            compose.mainClock.autoAdvance = true
        }
        // A fresh launch should show every value chosen above, read back from storage.
        ActivityScenario.launch(FlightsV3Activity::class.java).use {
            listOf("Krakow(KRK)", "Warsaw(WAW)", shown(out), shown(back), "3 passengers", "Business").forEach(::waitFor)
        }
    }

    @Test
    fun aPlacePickedWhileTheHostWasRecreatedReachesTheForm() {
        ActivityScenario.launch(FlightsV3Activity::class.java).use { scenario ->
            pick(scenario, "ArrivalField", "BCN", recreate = true)
            waitFor("(BCN)")
        }
    }

    @Test
    fun searchWithoutAnArrivalShowsTheFormsError() {
        ActivityScenario.launch(FlightsV3Activity::class.java).use {
            compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag("SearchButton")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("SearchButton").performClick()
            waitFor("Choose the arrival airport")
        }
    }
}
