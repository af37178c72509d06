package com.lorrerio.v2.flightsv3.data

import com.lorrerio.stubs.StubServer
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.DestinationAirport
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.OfferTagListItem
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageError
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageInfo
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.GetFlightsPageUseCase
import com.lorrerio.v2.flightsv3.domain.models.FlightClass
import com.lorrerio.v2.flightsv3.domain.models.FlightType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightSearchResultsTest {
    private val server = StubServer()

    @After
    fun stop() = server.close()

    private fun criteria(from: String, to: String, flightClass: FlightClass = FlightClass.Economy) = FlightSearchCriteria.Unvalidated(
        departureAirport = DestinationAirport(from, null, null, null),
        arrivalAirport = DestinationAirport(to, null, null, null),
        departureDate = LocalDate(2030, 5, 14),
        arrivalDate = null,
        flightClass = flightClass,
        passengers = Passengers.Unvalidated(adults = 2, youths = 0, children = 0, infants = 1),
        flightType = FlightType.OneWay,
    )

    private fun firstPage(criteria: FlightSearchCriteria) = runBlocking {
        val koin = GlobalContext.get()
        koin.setProperty("api_host_suffix", server.apiHostSuffix)
        koin.get<GetFlightsPageUseCase>().observePages(PageInfo(1u, 10u), null, criteria, null, null).first()
    }

    @Test
    fun aSearchRunsTheQueryOnTheServerAndReadsItsFirstPage() {
        val page = firstPage(criteria("KRK", "WAW")).getOrNull()!!
        assertEquals(listOf(238.0, 578.0, 498.0), page.data.map { it.price.totalPrice })
        assertEquals(listOf("FR", "LO", "LO"), page.data.map { it.legsGroups.single().airlines.single().code })
        assertEquals(listOf(OfferTagListItem.Cheapest, OfferTagListItem.Fastest), page.data.first().tags)
        assertEquals(listOf("FR", "LO"), page.filters.filterGroups.first().filters.single().values.map { it.id.value })
        assertEquals(true, page.isLastPage)
    }

    @Test
    fun aRouteWithoutFlightsInTheClassIsNotFound() {
        assertEquals(PageError.FlightsNotFound, firstPage(criteria("KRK", "WAW", FlightClass.First)).leftOrNull())
    }
}
