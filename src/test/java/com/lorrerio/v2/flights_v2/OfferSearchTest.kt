/*
 * Drives the older flight search through the app's Koin graph against the stub server, with
 * nothing on screen. search stores a round trip in FlightSearchFormApi and waits for OfferApi's
 * first result that is not Preparing. The first two tests then read pages from OfferApi or
 * filtered trips from OfferRepository, both filled by that search. The last test calls
 * OfferProvider directly with the server closed and collects its whole flow.
 */
package com.lorrerio.v2.flights_v2

import com.lorrerio.stubs.StubServer
import com.lorrerio.v2.flights_v2.capabilities.Destination
import com.lorrerio.v2.flights_v2.capabilities.DestinationCode
import com.lorrerio.v2.flights_v2.offer.OfferApi
import com.lorrerio.v2.flights_v2.offer.capabilities.OfferResult
import com.lorrerio.v2.flights_v2.searchform.FlightSearchFormApi
import com.lorrerio.v2.flights_v2.searchform.capabilities.DestinationChange
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.Filter
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.NoMultiLines
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.ReturnToSameAirport
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferProvider
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferRepository
import com.lorrerio.v2.flights_v2.searchform.capabilities.DateCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.OneWayForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The older search through the Koin graph: the form's criteria bring every page of offers the stub computes, stored for the filters to narrow; a failed page ends the search. */
@RunWith(RobolectricTestRunner::class)
class OfferSearchTest {
    /**
     * A new server for each test instance, closed after the test.
     */
    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun aRoundTripFormBringsEveryPageOfOffersCheapestFirst() = runBlocking {
        val result = search("KRK", "WAW", adults = 2)
        assertEquals(OfferResult.Valid::class, result.getOrThrow()::class)
        // 3 flights out and 2 back make 6 offers over the stub's pages of 4.
        val trips = GlobalContext.get().get<OfferApi>().getOfferPage(1, 10).getOrThrow().trips
        assertEquals(6, trips.size)
        assertEquals(listOf("FR2011", "FR2012"), trips.first().tripSegments.map { it.flights.single().segments.single().flightNumber })
        // 2 adults times (119 + 129) gives 496; the delta allows for double rounding.
        assertEquals(2 * (119.0 + 129.0), trips.first().priceDetails.totalPrice!!.amount, 0.001)
    }

    @Test
    fun storedTripsAreTheOnesTheFiltersKeep() = runBlocking {
        // The search's result isn't checked: the repository is read after it.
        search("LON", "WAW")
        val repository = GlobalContext.get().get<OfferRepository>()
        // Applies the given filters to the trips the search stored and collects them into a list.
        suspend fun kept(vararg filters: Filter) = repository.getTrips(filters.toList()).getOrThrow().toList()
        // From Heathrow or Gatwick and back to either: 4 trips, 2 of them back to the airport they left.
        assertEquals(4, kept(ReturnToSameAirport(false), NoMultiLines(true)).size)
        val same = kept(ReturnToSameAirport(true))
        assertEquals(2, same.size)
        // Each kept trip's first departure airport equals its last arrival airport.
        same.forEach { assertEquals(it.tripSegments.first().departureCode, it.tripSegments.last().arrivalCode) }
    }

    /** Fills the round-trip form through its API and waits for the offer it brings. */
    private suspend fun search(from: String, to: String, adults: Int = 1): Result<OfferResult> {
        // The property is set before the form and the offer API are resolved.
        val koin = GlobalContext.get().apply { setProperty("api_host_suffix", server.apiHostSuffix) }
        val form = koin.get<FlightSearchFormApi>()
        // Waits for the form's first state before changing it.
        form.observeSearchForm().first()
        form.changeOrigin(DestinationChange.Departure(Destination(DestinationCode(from), from)))
        form.changeOrigin(DestinationChange.Arrival(Destination(DestinationCode(to), to)))
        form.setDates(LocalDate(2030, 5, 1), LocalDate(2030, 5, 8))
        form.setPassengers(SearchForm.Passengers(adults, 0, 0, 0))
        // first skips Preparing results and returns the first other one.
        return koin.get<OfferApi>().getOfferResults().first { it.value !is OfferResult.Preparing }
    }

    @Test
    fun aSearchNobodyAnswersEndsWithOneError() = runBlocking {
        GlobalContext.get().setProperty("api_host_suffix", server.apiHostSuffix)
        // The property still names the stub's host, but nothing listens there once it is closed,
        // so every request fails.
        server.close()
        val form = OneWayForm(
            SearchForm.Passengers.createDefault(), TripClass.Eco,
            SearchForm.Trip(Destination(DestinationCode("KRK"), null), Destination(DestinationCode("WAW"), null), DateCriteria(LocalDate(2030, 5, 1))),
        )
        // withTimeout fails the test with an exception if the flow hasn't completed within 20
        // seconds.
        val pages = withTimeout(20_000) {
            // validOrThrow throws if the one-way form isn't valid.
            GlobalContext.get().get<OfferProvider>().fetchOffers(SearchCriteria.from(form).validOrThrow().value).toList()
        }
        assertEquals(1, pages.size)
        // One element, an error: no page follows the failed one.
        assertTrue(pages.single() is Result.Error)
    }
}
