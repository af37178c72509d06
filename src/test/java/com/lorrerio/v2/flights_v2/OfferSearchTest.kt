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
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferProvider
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

/** The older search through the Koin graph: the form's criteria bring every page of offers the stub computes; a failed page ends the search. */
@RunWith(RobolectricTestRunner::class)
class OfferSearchTest {
    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun aRoundTripFormBringsEveryPageOfOffersCheapestFirst() = runBlocking {
        val koin = GlobalContext.get().apply { setProperty("api_host_suffix", server.apiHostSuffix) }
        val form = koin.get<FlightSearchFormApi>()
        form.observeSearchForm().first()
        form.changeOrigin(DestinationChange.Departure(Destination(DestinationCode("KRK"), "Krakow")))
        form.changeOrigin(DestinationChange.Arrival(Destination(DestinationCode("WAW"), "Warsaw")))
        form.setDates(LocalDate(2030, 5, 1), LocalDate(2030, 5, 8))
        form.setPassengers(SearchForm.Passengers(2, 0, 0, 0))

        val offers = koin.get<OfferApi>()
        val result = offers.getOfferResults().first { it.value !is OfferResult.Preparing }
        assertEquals(OfferResult.Valid::class, result.getOrThrow()::class)
        // 3 flights out and 2 back make 6 offers over the stub's pages of 4.
        val trips = offers.getOfferPage(1, 10).getOrThrow().trips
        assertEquals(6, trips.size)
        assertEquals(listOf("FR2011", "FR2012"), trips.first().tripSegments.map { it.flights.single().segments.single().flightNumber })
        assertEquals(2 * (119.0 + 129.0), trips.first().priceDetails.totalPrice!!.amount, 0.001)
    }

    @Test
    fun aSearchNobodyAnswersEndsWithOneError() = runBlocking {
        GlobalContext.get().setProperty("api_host_suffix", server.apiHostSuffix)
        server.close()
        val form = OneWayForm(
            SearchForm.Passengers.createDefault(), TripClass.Eco,
            SearchForm.Trip(Destination(DestinationCode("KRK"), null), Destination(DestinationCode("WAW"), null), DateCriteria(LocalDate(2030, 5, 1))),
        )
        val pages = withTimeout(20_000) {
            GlobalContext.get().get<OfferProvider>().fetchOffers(SearchCriteria.from(form).validOrThrow().value).toList()
        }
        assertEquals(1, pages.size)
        assertTrue(pages.single() is Result.Error)
    }
}
