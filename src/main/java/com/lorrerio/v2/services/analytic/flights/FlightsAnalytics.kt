package com.lorrerio.v2.services.analytic.flights

import com.lorrerio.v2.services.analytic.flights.booking.BookingFormAnalyticsData
import com.lorrerio.v2.services.tomCatalyst.model.event.flight.FlightsOffer
import kotlinx.datetime.LocalDate

/** The flight search's analytics events. */
interface FlightsAnalytics {
    fun trackSearchFormOpened()
    fun trackSearchFormConfirmed(data: SearchFormConfirmedData)
    fun trackNoFlightsFound(data: SearchFormConfirmedData)
    fun trackFlightsOfferPrepared(data: FlightsOfferPreparedData)
    fun trackBookingFormOpen(data: BookingFormOpenData)
    fun trackFlightsView(data: FlightsViewData)
    fun trackSelectedTrip(data: SelectedTripData)
    fun bookingFormAnalyticsData(): BookingFormAnalyticsData
}

data class Passengers(val adults: Int, val youth: Int, val children: Int, val infants: Int)

enum class ServiceClass { Eco, EcoPremium, Business, First }

enum class TripType { OneWay, RoundTrip }

enum class DestinationType { Airport, City }

data class SearchFormConfirmedData(
    val originCode: String,
    val originCity: String?,
    val originCountry: String?,
    val originName: String?,
    val takeoffDate: String,
    val destCode: String,
    val destCity: String?,
    val destCountry: String?,
    val destName: String?,
    val returnDate: String?,
    val passengers: Passengers,
    val flightClass: ServiceClass,
    val tripType: TripType,
)

/** A results page: its query, the criteria, its first offers and every price with its currency. */
data class FlightsOfferPreparedData(
    val queryId: String,
    val searchForm: SearchFormConfirmedData,
    val offers: Sequence<FlightsOffer>,
    val prices: List<Pair<Double, String>>,
)

data class FlightsViewData(
    val departureCode: String,
    val departureName: String,
    val destinationCode: String,
    val destinationName: String,
    val displayedPrice: String,
    val basePrice: String,
)

data class BookingFormOpenData(
    val departureCode: String,
    val departureName: String,
    val destinationCode: String,
    val destinationName: String,
    val displayedPrice: String,
    val basePrice: String,
)

data class SelectedTripData(
    val departureCode: String,
    val departureDate: LocalDate,
    val departureType: DestinationType,
    val destinationCode: String,
    val destinationDate: LocalDate,
    val destinationType: DestinationType,
    val duration: String,
    val durationG: String,
    val carrierCodes: String,
    val routes: String,
    val segments: String,
    val isRoundTrip: Boolean,
    val displayedPrice: String,
    val basePrice: String,
)
