/*
 * Runs the v3 results screen against the stub server in two ways, after open stores the search
 * criteria through SetFlightSearchCriteriaUseCase. Most tests host FlightSearchResultsScreen
 * directly in a bare ComponentActivity with a view model taken from Koin, and read its state
 * straight from the view model's container. One test goes through FlightsV3Activity, taps the
 * search button and sees only the tree. After the first load the Compose clock stops advancing on
 * its own, so waits advance it by hand, 500 ms per poll, and offers waits for a settled page
 * before reading offer ids. stop closes whichever scenario was opened, then the server.
 */
package com.lorrerio.v2.flightsv3.presentation

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.lorrerio.stubs.StubServer
import com.lorrerio.v2.autocomplete.domain.capabilities.ExpectedPlaceType
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.DestinationAirport
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.GetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.SetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationPickedData
import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.navigation.FlightsV3Activity
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsScreen
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsViewModel
import com.lorrerio.v2.services.analytic.flights.FlightsAnalytics
import com.lorrerio.v2.services.analytic.flights.RecordingFlightsAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The results screen with its view model from the app's Koin graph, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1000dp") // tall enough for every filter group at once
class FlightSearchResultsScreenTest {
    // The view model sets its state on background threads: as in FlightsV3BookingTest, this dispatcher keeps
    // the screen's frames on the main thread.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    /**
     * A var because one test replaces the server while the screen is open.
     */
    private var server = StubServer()
    /**
     * Set only on the direct path: reading state after a host-path open throws, since the property
     * was never initialised.
     */
    private lateinit var viewModel: FlightSearchResultsViewModel
    /**
     * Both are nullable so stop closes only the scenario that was opened.
     */
    private var scenario: ActivityScenario<ComponentActivity>? = null
    private var hostScenario: ActivityScenario<FlightsV3Activity>? = null

    @After
    fun stop() {
        scenario?.close()
        hostScenario?.close()
        server.close()
    }

    private fun open(from: String, to: String, returnDate: LocalDate? = null, adults: Int = 1, host: Boolean = false) {
        val koin = GlobalContext.get()
        // Set before the criteria are stored and the view model is resolved, so both use the
        // stub's host.
        koin.setProperty("api_host_suffix", server.apiHostSuffix)
        runBlocking {
            // FlightType follows returnDate: one way without it, a round trip with it.
            koin.get<SetFlightSearchCriteriaUseCase>().setCriteria(
                FlightSearchCriteria.Unvalidated(
                    departureAirport = DestinationAirport(from, null, null, null),
                    arrivalAirport = DestinationAirport(to, null, null, null),
                    departureDate = LocalDate(2030, 5, 14),
                    arrivalDate = returnDate,
                    flightClass = FlightClass.Economy,
                    passengers = Passengers.Unvalidated(adults, 0, 0, 0),
                    flightType = if (returnDate == null) FlightType.OneWay else FlightType.RoundTrip,
                )
            )
        }
        if (host) {
            // The app's way in: the v3 host opens the search form with the stored criteria.
            scenario = null
            hostScenario = ActivityScenario.launch(FlightsV3Activity::class.java)
            await("SearchButton")
            // The results' endless animations (progress bars, placeholders) would keep it from idling.
            compose.mainClock.autoAdvance = false
            compose.onNodeWithTag("SearchButton").performClick()
            return
        }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // ComponentActivity is registered with Robolectric's package manager so ActivityScenario
        // can start it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // The type comes from the lateinit property.
        viewModel = koin.get()
        scenario = ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                // The three callbacks do nothing here.
                FlightSearchResultsScreen(viewModel, { _, _, _ -> }, {}, {})
            }
        }
        // The placeholders of the first load animate without end: the screen is read once they are gone.
        compose.waitUntil(10_000) { state !is FlightSearchResultsState.Idle }
        // The screens' endless animations (progress bars, placeholders) would keep it from idling:
        // the test moves the clock itself.
        compose.mainClock.autoAdvance = false
    }

    /**
     * The latest value, read without waiting.
     */
    private val state get() = viewModel.container.stateFlow.value

    /** The offers of the loaded state that the wait read: the view model may move on before a second read. */
    private fun offers(): List<String> {
        var loaded: FlightSearchResultsState.DataReady? = null
        compose.waitUntil(10_000) {
            // A missing paging control gives null, which isn't false, so the wait goes on; it ends
            // only on a DataReady state with no page loading.
            loaded = (state as? FlightSearchResultsState.DataReady)?.takeIf { it.pagingControl?.isPageLoading == false }
            loaded != null
        }
        // The ids of all offers loaded so far; a later page is appended to them.
        return loaded!!.incrementalData.map { it.blockId }
    }

    private fun await(tag: String) = awaitNode(hasTestTag(tag))

    private fun awaitNode(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        // With autoAdvance off, each poll moves the clock 500 ms so animations and delays make
        // progress.
        compose.mainClock.advanceTimeBy(500)
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<android.app.Application>().getString(id)

    private fun tap(tag: String) {
        await(tag)
        compose.onNodeWithTag(tag).performClick()
    }

    @Test
    fun theHostsSearchShowsTheFirstPageTheServerComputes() {
        open("KRK", "WAW", host = true)
        // Offer cards are recognised by a test tag that starts with FlightBlock_.
        val offer = SemanticsMatcher("an offer") { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("FlightBlock_") == true }
        awaitNode(offer)
        // config[] throws if a card has no Text property; each card's texts are joined with
        // spaces.
        val texts = compose.onAllNodes(offer).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString(" ") }
        // The best offer for one adult, cheapest and fastest: FR2011 at 19:25 for 119,00 zł.
        assertTrue(texts.first(), texts.first().contains("19:25") && texts.first().contains("119,00"))
    }

    @Test
    fun scrollingPastThePrefetchDistanceLoadsTheNextPage() {
        open("WAW", "BER", returnDate = LocalDate(2030, 5, 21))
        // The first page holds 30 offers.
        assertEquals(30, offers().size)
        await("ResultsList")
        // Scrolling to item 20 of the 30 makes the list ask for the next page.
        compose.onNodeWithTag("ResultsList").performScrollToIndex(20)
        // 30 plus the 6 of the next page give 36.
        compose.waitUntil(10_000) { compose.mainClock.advanceTimeBy(500); offers().size == 36 }
        // The appended page repeats no offer id.
        assertEquals(offers().distinct(), offers())
    }

    @Test
    fun anExpiredQueryAsksForANewSearch() {
        open("KRK", "WAW")
        val firstQuery = (state as FlightSearchResultsState.DataReady).queryId.value
        await("MiniQsfToolbar")
        // Moves the main looper's clock 21 minutes ahead; the refresh prompt awaited next shows
        // the results are then treated as outdated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21))
        awaitNode(hasText(text(R.string.fsr_search_results_outdated_refresh)))
        compose.onNodeWithText(text(R.string.fsr_search_results_outdated_refresh)).performClick()
        // Ends once a DataReady state carries a query id other than the first.
        compose.waitUntil(10_000) { (state as? FlightSearchResultsState.DataReady)?.queryId?.value.let { it != null && it != firstQuery } }
    }

    @Test
    fun fastestSortingReordersTheOffers() {
        open("KRK", "WAW")
        tap("MiniQsfSortingOptions")
        tap("SortingOption_Duration")
        // Waits for the first two offers to change, then checks the whole order; sorted by
        // duration, LO3902 comes before LO3904.
        compose.waitUntil(10_000) { offers().first() == "FR2011-2030-05-14" && offers()[1] == "LO3902-2030-05-14" }
        assertEquals(listOf("FR2011-2030-05-14", "LO3902-2030-05-14", "LO3904-2030-05-14"), offers())
    }

    @Test
    fun anAirlineFilterNarrowsTheListAndClearingItRestoresIt() {
        open("KRK", "WAW")
        tap("MiniQsfFilterList")
        tap("FilterOption_LO")
        compose.waitUntil(10_000) { offers().size == 2 }
        // In the default order the LO offers come as LO3904, then LO3902.
        assertEquals(listOf("LO3904-2030-05-14", "LO3902-2030-05-14"), offers())
        awaitNode(hasText(text(R.string.common_ui_clear_all)))
        compose.onNodeWithText(text(R.string.common_ui_clear_all)).performClick()
        // Clearing all filters brings back all 3 offers.
        compose.waitUntil(10_000) { offers().size == 3 }
    }

    @Test
    fun theFiltersNotificationStaysClosedOnceClosed() {
        open("KRK", "WAW")
        tap("MiniQsfFilterList")
        await("FiltersNotification")
        // The clickable node inside the notification; onNode fails if more than one matches.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("FiltersNotification"))).performClick()
        compose.waitUntil(10_000) { compose.mainClock.advanceTimeBy(500); compose.onAllNodes(hasTestTag("FiltersNotification")).fetchSemanticsNodes().isEmpty() }
        // A filter reloads the page, which reads the notification's state again.
        tap("FilterOption_morning")
        // The morning filter leaves one offer, LO3902.
        compose.waitUntil(10_000) { offers() == listOf("LO3902-2030-05-14") }
        compose.mainClock.advanceTimeBy(500)
        // After the reload the notification stays gone.
        assertTrue(compose.onAllNodes(hasTestTag("FiltersNotification")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun morePassengersInTheToolbarReloadThePrices() {
        open("KRK", "WAW")
        await("MiniQsfToolbar")
        // Scrolls the toolbar to item 6 so the passengers control is composed and can be tapped.
        compose.onNodeWithTag("MiniQsfToolbar").performScrollToIndex(6)
        tap("MiniQsfPaxQuantity")
        tap("PaxAdults_plus")
        // The view model validates the new count on a background thread before the form holds it.
        awaitNode(hasTestTag("PaxAdults") and hasAnyDescendant(hasText("2")))
        tap("PassengersApply")
        // The first offer's 119,00 for one adult becomes 238,00 for two.
        compose.waitUntil(10_000) { compose.mainClock.advanceTimeBy(500); (state as? FlightSearchResultsState.DataReady)?.incrementalData?.first()?.price?.amountWithoutCurrency == "238,00" }
    }

    @Test
    fun withTheServerDownTheConnectionErrorShowsAndRetryRecovers() {
        // The server is closed before open, so the first load fails with nothing listening.
        server.close()
        open("KRK", "WAW")
        awaitNode(hasText(text(R.string.fsr_internet_connection_error_title)))
        // A new server has its own host suffix, so the property is set again before the retry.
        server = StubServer()
        GlobalContext.get().setProperty("api_host_suffix", server.apiHostSuffix)
        awaitNode(hasText(text(R.string.fsr_common_try_again)))
        compose.onNodeWithText(text(R.string.fsr_common_try_again)).performClick()
        // The retry loads the route's 3 offers.
        compose.waitUntil(10_000) { (state as? FlightSearchResultsState.DataReady)?.incrementalData?.size == 3 }
    }

    @Test
    fun aDepartureChangedFromTheToolbarKeepsItsCityCodeInTheStoredCriteria() {
        open("KRK", "WAW")
        await("MiniQsfToolbar")
        // The picked airport goes through the view model as a departure.
        viewModel.setFlightDestinationCriteria(DestinationPickedData("LHR", ExpectedPlaceType.Airport, isDeparture = true))
        // Reads the stored criteria anew on each call.
        val stored = { runBlocking { GlobalContext.get().get<GetFlightSearchCriteriaUseCase>().observeCriteria().first() }.departureAirport }
        compose.waitUntil(10_000) { stored()?.code == "LHR" }
        // LON isn't in the picked data, yet the stored departure carries it as its city code.
        assertEquals("LON", stored()?.cityCode)
    }

    @Test
    fun aSingleOfferIsTrackedAsAPreparedOffer() {
        open("GDN", "BER")
        assertEquals(listOf("LH1629-2030-05-14"), offers())
        // The cast needs the graph to bind FlightsAnalytics to the recording kind.
        val analytics = GlobalContext.get().get<FlightsAnalytics>() as RecordingFlightsAnalytics
        // Each recorded event is a pair whose first element is its name.
        compose.waitUntil(10_000) { analytics.events.any { it.first == "flightsOfferPrepared" } }
    }

    @Test
    fun aRouteWithoutFlightsShowsNotFound() {
        // The stub has no flights from KRK to GDN.
        open("KRK", "GDN")
        awaitNode(hasText(text(R.string.fsr_search_results_no_results_title)))
    }
}
