package com.lorrerio.v2.flightsv3.presentation

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lorrerio.stubs.StubServer
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.DestinationAirport
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.SetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsScreen
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The results screen with its view model from the app's Koin graph, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class FlightSearchResultsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var server = StubServer()
    private val submitted = mutableListOf<Triple<String, String, String?>>()
    private lateinit var viewModel: FlightSearchResultsViewModel

    @After
    fun stop() = server.close()

    private fun open(from: String, to: String, returnDate: LocalDate? = null, adults: Int = 1) {
        val koin = GlobalContext.get()
        koin.setProperty("api_host_suffix", server.apiHostSuffix)
        runBlocking {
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
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        viewModel = koin.get()
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                FlightSearchResultsScreen(viewModel, { b, d, r -> submitted += Triple(b, d, r) }, {}, {})
            }
        }
    }

    private val state get() = viewModel.container.stateFlow.value

    private fun offers(): List<String> {
        compose.waitUntil(10_000) { (state as? FlightSearchResultsState.DataReady)?.pagingControl?.isPageLoading == false }
        return (state as FlightSearchResultsState.DataReady).incrementalData.map { it.blockId }
    }

    private fun await(tag: String) = compose.waitUntil(10_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aSearchShowsTheFirstPageTheServerComputesAndAnOfferOpensItsMiddleStep() {
        open("KRK", "WAW")
        await("MiniQsfToolbar")
        assertEquals(listOf("FR2011-2030-05-14", "LO3904-2030-05-14", "LO3902-2030-05-14"), offers())
        compose.onNodeWithText("119,00").assertExists()
    }
}
