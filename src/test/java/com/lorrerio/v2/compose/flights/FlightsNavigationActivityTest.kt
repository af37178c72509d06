/*
 * Walks the older flight search through its screens against the stub server, with each wait
 * polling the Compose tree for up to 10 seconds for a text. The first test fills the form as a
 * user would. For each place, pick takes the autocomplete intent that Robolectric records instead
 * of starting, launches that activity by hand and waits for it to finish before checking the
 * field. The other tests fill the form through FlightSearchFormApi from Koin first, then start the
 * activity with the offers extra, so it opens on the list for that search. The 4000dp screen
 * height lets long card lists lay out together, so cards are counted without scrolling.
 */
package com.lorrerio.v2.compose.flights

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorrerio.stubs.StubServer
import com.lorrerio.v2.flights_v2.capabilities.Destination
import com.lorrerio.v2.flights_v2.capabilities.DestinationCode
import com.lorrerio.v2.flights_v2.searchform.FlightSearchFormApi
import com.lorrerio.v2.flights_v2.searchform.capabilities.DestinationChange
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import com.lorrerio.v2.presentation.flights.autocomplete.AutocompleteFlightsV2Activity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older flight search as a user goes through it, from FlightsNavigationActivity, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class FlightsNavigationActivityTest {
    // The searches and place lookups resume on background threads: as in FlightsV3BookingTest, this dispatcher
    // keeps the screens' frames on the main thread.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    /**
     * One server per test instance. pointAtStub sends the app's API host there before each test,
     * and stop closes the server after it.
     */
    private val server = StubServer()

    @Before
    fun pointAtStub() = GlobalContext.get().setProperty("api_host_suffix", server.apiHostSuffix)

    @After
    fun stop() = server.close()

    @Test
    fun formRefusesAnEmptyArrivalAndSearchesWhatWasPicked() {
        ActivityScenario.launch(FlightsNavigationActivity::class.java).use { scenario ->
            pick(scenario, "From", "kra", "Krakow Balice (KRK)")
            // updateDate takes a zero-based month, so (2030, 4, 1) is 1 May 2030; the cast fails
            // if the latest dialog isn't a date picker.
            compose.onNodeWithText("Departure date").performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2030, 4, 1) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The first of the + buttons; the wait below confirms it raised the adults count to 2.
            compose.onAllNodesWithText("+")[0].performClick()
            waitFor("Adults: 2")
            compose.onNodeWithText("Search flights").performClick()
            // With no arrival the form asks for one instead of searching, and the test goes on
            // from the same screen.
            waitFor("Choose where you fly to")

            pick(scenario, "To", "war", "Warsaw Chopin (WAW)")
            compose.onNodeWithText("Search flights").performClick()
            // One way KRK-WAW on 1 May 2030: the three flights of the route, as offer cards.
            waitFor("19:25 - 20:15")
            assertEquals(3, compose.onAllNodesWithText("Show details").fetchSemanticsNodes().size)
            compose.onNodeWithText("Krakow Balice (KRK) → Warsaw Chopin (WAW)").assertExists()
            // The summary joins the date, the passenger count (the 2 adults set above) and the
            // class.
            compose.onNodeWithText("1 May (Wed) · 2 Passengers · Economy").assertExists()
        }
    }

    @Test
    fun offersExtraOpensTheListWhoseFlightsHaveDetailsAndWhoseAirlinesFilter() =
        offers("KRK", "WAW", back = LocalDate(2030, 5, 8)) {
            // Round trip: 3 flights out times 2 back, two flights a card; the cheapest card (FR2011, FR2012) first.
            waitFor("06:10 - 07:05")
            // 6 cards with 2 flights each give 12 detail buttons.
            assertEquals(12, compose.onAllNodesWithText("Show details").fetchSemanticsNodes().size)

            // The first button belongs to the cheapest card's outbound flight, FR2011.
            compose.onAllNodesWithText("Show details")[0].performClick()
            waitFor("Flight details")
            compose.onNodeWithText("FR2011 · Budget Air").assertExists()
            // The details put an en dash between the times, while the cards use a hyphen; text
            // matching here is exact.
            compose.onNodeWithText("1 May (Wed) 19:25 – 20:15").assertExists()
            compose.onNodeWithText("Economy · Y · 0h 50min").assertExists()
            compose.onNodeWithContentDescription("Navigate up").performClick()

            compose.onNodeWithText("Filters").performClick()
            waitFor("Budget Air")
            compose.onNodeWithText("Budget Air").performClick()
            compose.onNodeWithContentDescription("Navigate up").performClick()
            // Without Budget Air (FR2011 19:25, FR2012 21:05) only the Polish Air pairs are left: 2 out x 1 back.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("19:25 - 20:15")).fetchSemanticsNodes().isEmpty() }
            // The filter applies asynchronously, so cards are counted only after the wait above. 2
            // cards with 2 flights each give 4 buttons.
            assertEquals(4, compose.onAllNodesWithText("Show details").fetchSemanticsNodes().size)
            // This time shows on both remaining cards.
            assertEquals(2, compose.onAllNodesWithText("08:00 - 08:55").fetchSemanticsNodes().size)
        }

    @Test
    fun aRouteWithoutFlightsShowsTheEmptyList() = offers("GDN", "BCN") {
        waitFor("No flights match")
        compose.onNodeWithText("The search failed").assertDoesNotExist()
    }

    @Test
    fun aRecreatedActivityKeepsOneOffersListAboveTheForm() = offers("GDN", "BCN") { scenario ->
        waitFor("No flights match")
        // After recreation the list shows again. Back must then reveal the form with no list left,
        // which would fail if recreation had stacked a second list.
        scenario.recreate()
        waitFor("No flights match")
        // Back goes through the dispatcher, as the system back button would.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Search flights")
        compose.onNodeWithText("No flights match").assertDoesNotExist()
    }

    @Test
    fun keepingOneAirlineShowsAllItsTripsAtOnce() = offers("WAW", "BER", back = LocalDate(2030, 5, 8)) {
        // The cheapest card: FR1402 out, FR1403 back.
        waitFor("10:05 - 11:25")
        compose.onNodeWithText("Filters").performClick()
        waitFor("German Air")
        compose.onNodeWithText("Polish Air").performClick()
        compose.onNodeWithText("Budget Air").performClick()
        compose.onNodeWithContentDescription("Navigate up").performClick()
        // German Air's 2 flights out times 2 back, dearer than the first ten cards of the 36, all on the first page.
        waitFor("08:20 - 09:50")
        // 2 flights out times 2 back give 4 cards, with 2 flights each.
        assertEquals(8, compose.onAllNodesWithText("Show details").fetchSemanticsNodes().size)
        // There is no paging button: all of German Air's cards fit on the first page.
        compose.onNodeWithText("Show more offers").assertDoesNotExist()
    }

    @Test
    fun anAirportOfTheCityNarrowsTheListUntilReset() = offers("WAW", "LON") {
        // To London: LO281 to Heathrow and FR1311 to Gatwick.
        waitFor("07:35 - 10:05")
        compose.onNodeWithText("Filters").performClick()
        waitFor("London Gatwick")
        compose.onNodeWithText("London Gatwick").performClick()
        compose.onNodeWithContentDescription("Navigate up").performClick()
        // Picking Gatwick removes the 07:35 flight, while Gatwick's 14:20 flight stays.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("07:35 - 10:05")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("14:20 - 16:45").assertExists()
        compose.onNodeWithText("Filters").performClick()
        waitFor("Reset")
        // Reset clears the airport choice, and the 07:35 flight returns.
        compose.onNodeWithText("Reset").performClick()
        compose.onNodeWithContentDescription("Navigate up").performClick()
        waitFor("07:35 - 10:05")
    }

    @Test
    fun anOfferWithAFeeOpensItsPriceDetails() = offers("GDN", "BER", adults = 3) {
        // LH1629 at 510 and German Air's fee of 10, for each of 3 passengers.
        waitFor("Price for all passengers")
        compose.onNodeWithContentDescription("Info price").performClick()
        waitFor("Price details")
        compose.onNodeWithText("Passengers").assertExists()
        // 510 times 3 passengers.
        compose.onNodeWithText("PLN1,530").assertExists()
        // The fee: 10 times 3.
        compose.onNodeWithText("PLN30").assertExists()
        // 1,530 plus 30; this total shows twice on the screen.
        assertEquals(2, compose.onAllNodesWithText("PLN1,560").fetchSemanticsNodes().size)
    }

    /** Fills the form through its API (a round trip when [back] is given) and opens the offers list on it. */
    private fun offers(from: String, to: String, back: LocalDate? = null, adults: Int = 1, test: (ActivityScenario<FlightsNavigationActivity>) -> Unit) {
        // runBlocking finishes every change before the activity starts, so the activity opens on
        // the filled form.
        runBlocking {
            val form = GlobalContext.get().get<FlightSearchFormApi>()
            // Waits for the form's first state before changing it.
            form.observeSearchForm().first()
            form.changeOrigin(DestinationChange.Departure(Destination(DestinationCode(from), from)))
            form.changeOrigin(DestinationChange.Arrival(Destination(DestinationCode(to), to)))
            // Without back the search is one way on 1 May 2030; with back it is a round trip from
            // that day.
            if (back == null) form.setDepartureDate(LocalDate(2030, 5, 1)) else form.setDates(LocalDate(2030, 5, 1), back)
            // Only the first count is set; the other three are 0.
            form.setPassengers(SearchForm.Passengers(adults, 0, 0, 0))
        }
        // The offers extra makes the activity open on the list instead of the form.
        val intent = Intent(ApplicationProvider.getApplicationContext(), FlightsNavigationActivity::class.java).putExtra("offers", true)
        // use hands the scenario to the test and closes it afterwards, also when an assertion
        // fails.
        ActivityScenario.launch<FlightsNavigationActivity>(intent).use(test)
    }

    /** Taps a destination field, checks the autocomplete it opens, types and picks a place there. */
    private fun pick(scenario: ActivityScenario<FlightsNavigationActivity>, field: String, typed: String, place: String) {
        compose.onNodeWithText(field).performClick()
        lateinit var started: Intent
        // Robolectric records startActivity instead of starting the activity; nextStartedActivity
        // takes that intent.
        scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        // component!! fails if the intent names no class.
        assertEquals(AutocompleteFlightsV2Activity::class.java.name, started.component!!.className)
        ActivityScenario.launch<AutocompleteFlightsV2Activity>(started).use { autocomplete ->
            compose.onNodeWithText("City or airport").performTextReplacement(typed)
            waitFor(place)
            compose.onNodeWithText(place).performClick()
            // Ends when the autocomplete finishes. If onActivity throws because the activity is
            // already gone, finishing keeps its initial true and the wait ends as well.
            compose.waitUntil(10_000) { var finishing = true; runCatching { autocomplete.onActivity { finishing = it.isFinishing } }; finishing }
        }
        // The picked place must show in the form's field.
        waitFor(place)
    }

    /**
     * Matches a substring of any node's text; a timeout throws and fails the test.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
}
