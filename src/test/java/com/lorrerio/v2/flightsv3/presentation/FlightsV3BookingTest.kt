/*
 * Drives the flights host activity end to end under Robolectric against a stub server. Before each
 * test a one-way Krakow–Warsaw search for two adults is stored through Koin. The host then runs
 * that search from its form, and the tests walk from the offer list through the middle step to the
 * booking web form. bookCheapestOffer returns the JavaScript bridge that the form's WebView
 * registers, so a test can call it as the page would. waitFor advances the compose clock by hand,
 * which searchFromTheHost needs while autoAdvance is off.
 */
package com.lorrerio.v2.flightsv3.presentation

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lorrerio.capabilities.errors.AccessUnauthorizedError
import com.lorrerio.stubs.StubServer
import com.lorrerio.userzone.access.api.AccountBindingType
import com.lorrerio.v2.compose.findAll
import com.lorrerio.v2.dagger.app.services.ServicesComponent
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.DestinationAirport
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.SetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.bookingform.webview.BookingWebInterface
import com.lorrerio.v2.flightsv3.presentation.navigation.FlightsV3Activity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FlightsV3BookingTest {
    // Compose's default test dispatcher runs a coroutine on whichever thread resumes it: a view model state set
    // on a background thread would then run the frame, and the navigation it starts, off the main thread.
    // This one runs them on the main thread as the test moves the clock, as the app's main dispatcher does.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    /**
     * JUnit makes a new test instance per test method, so each test gets its own stub server,
     * which stop closes afterwards.
     */
    private val server = StubServer()
    /**
     * Matches nodes whose test tag starts with "FlightBlock_"; a node without a tag yields null,
     * which fails the comparison.
     */
    private val offer = SemanticsMatcher("an offer") { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("FlightBlock_") == true }

    @Before
    fun searchKrakowWarsaw() = runBlocking {
        // The criteria and host suffix go into the Koin context the activity resolves from, so
        // they are in place before any test launches the host.
        val koin = GlobalContext.get()
        // Points API calls at the stub instead of a real host.
        koin.setProperty("api_host_suffix", server.apiHostSuffix)
        // Departure on 2030-05-14 with no return date, economy, two adults and no others. That
        // date reappears in the FR2011-2030-05-14 booking URL checked in bookCheapestOffer.
        koin.get<SetFlightSearchCriteriaUseCase>().setCriteria(FlightSearchCriteria.Unvalidated(
            DestinationAirport("KRK", "Poland", "KRK", "Krakow"), DestinationAirport("WAW", "Poland", "WAW", "Warsaw"),
            LocalDate(2030, 5, 14), null, FlightClass.Economy, Passengers.Unvalidated(2, 0, 0, 0), FlightType.OneWay,
        ))
    }

    @After
    fun stop() = server.close()

    /**
     * Each poll moves the clock 100 ms, so frames, delays and animations progress even while
     * autoAdvance is false; the wait gives up after 10 s.
     */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        compose.mainClock.advanceTimeBy(100)
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /** From the results: the cheapest offer's middle step, then its booking form; gives the form's bridge. */
    private fun bookCheapestOffer(scenario: ActivityScenario<FlightsV3Activity>): BookingWebInterface {
        // onFirst takes the first offer node in the semantics tree; the booking URL check below
        // pins which flight that is.
        waitFor(offer)
        compose.onAllNodes(offer).onFirst().performClick()
        waitFor(hasTestTag("MiddleStepSubmit"))
        compose.onNodeWithTag("MiddleStepSubmit").performClick()
        waitFor(hasTestTag("BookingFormWebView"))
        // onActivity runs its block on the main thread and returns nothing, so the bridge is
        // captured in a lateinit and read once the block is done.
        lateinit var bridge: BookingWebInterface
        scenario.onActivity { activity ->
            val webView = activity.window.decorView.findAll(WebView::class.java).single()
            // The loaded URL is the assertion message, so a failure prints what the form actually
            // loaded.
            assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.contains("/booking/form/FR2011-2030-05-14?offers=FR2011-2030-05-14"))
            // The bridge is looked up under the name the page calls it by and cast to the app's
            // interface so the test can invoke its methods directly.
            bridge = shadowOf(webView).getJavascriptInterface("AndroidBookingWebInterface") as BookingWebInterface
        }
        return bridge
    }

    /** Starts the host and runs the stored search from its form until the offers show. */
    private fun searchFromTheHost() = ActivityScenario.launch(FlightsV3Activity::class.java).also {
        // autoAdvance is still on here, so the form can settle before the clock is paused.
        waitFor(hasTestTag("SearchButton"))
        // The results' endless animations (progress bars, placeholders) would keep it from idling.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithTag("SearchButton").performClick()
        waitFor(offer)
        // Turned back on so later steps can rely on idling again.
        compose.mainClock.autoAdvance = true
    }

    /**
     * single() throws unless exactly one WebView is in the window.
     */
    private fun formUrl(scenario: ActivityScenario<FlightsV3Activity>): String {
        lateinit var url: String
        scenario.onActivity { url = shadowOf(it.window.decorView.findAll(WebView::class.java).single()).lastLoadedUrl }
        return url
    }

    @Test
    fun anOfferShowsItsItineraryAndItsBookingFormWhoseBridgeReturnsToTheResultsOrHandsMyTripsToTheHost() {
        // use closes the scenario when the block ends, even if an assertion fails.
        searchFromTheHost().use { scenario ->
            // The price reads alike on the results and the middle step.
            compose.onAllNodes(offer).onFirst().assert(hasText("238,00 zł", substring = true)).performClick()
            // Each itinerary text is awaited in turn: airports, carrier, flight number, then
            // departure and arrival times.
            listOf("Krakow Balice (KRK)", "Warsaw Chopin (WAW)", "Budget Air", "FR2011", "19:25", "20:15").forEach { waitFor(hasText(it, substring = true)) }
            // Both conditions must hold on one node, so the price has to sit on the middle step's
            // price element and match it exactly.
            waitFor(hasTestTag("MiddleStepPrice") and hasText("238,00 zł"))
            // Returns to the results so bookCheapestOffer can start again from the offer list.
            compose.onNodeWithTag("ToolbarBack").performClick()

            bookCheapestOffer(scenario).openSearchResultsScreen()
            // Drains the main looper so any work the bridge call queued there runs before the
            // results are awaited.
            ShadowLooper.idleMainLooper()
            waitFor(offer)

            // Handing My Trips to the host should end the host, which the following wait checks
            // for up to 5 s.
            bookCheapestOffer(scenario).openMyTripScreen("anna@example.com", "7QX2KTD")
            lateinit var host: FlightsV3Activity
            scenario.onActivity { host = it }
            compose.waitUntil(5_000) { host.isFinishing }
        }
    }

    @Test
    fun aUserSignedInAfterTheStartBooksSignedInAndLoggingOutOfTheFormEndsTheSession() {
        // Set after the Before step but before launch, so the host starts with this user signed
        // in.
        GlobalContext.get().setProperty("signed_in_access_id", "u-100")
        searchFromTheHost().use { scenario ->
            bookCheapestOffer(scenario)
            // The URL is read twice, once to check it and once as the failure message.
            assertTrue(formUrl(scenario), formUrl(scenario).endsWith("isUserLoggedIn=true"))

            // Logging out takes the toolbar action and then the confirmation button; the login
            // action appearing marks the end.
            compose.onNodeWithTag("ActionLogout").performClick()
            compose.onNodeWithText("Log out").performClick()
            waitFor(hasTestTag("ActionLogin"))
            // After logout the form is expected to be reloaded with the flag set to false.
            assertTrue(formUrl(scenario), formUrl(scenario).endsWith("isUserLoggedIn=false"))
            val accessApi = ServicesComponent.get().uiContext().services.userZone.accessApi
            // A bind call refused with AccessUnauthorizedError shows the access API no longer
            // holds a session.
            assertTrue(runCatching { accessApi.bindAccount("hw-open-100", AccountBindingType.HUAWEI, "EN") }.exceptionOrNull() is AccessUnauthorizedError)
        }
    }
}
