/*
 * Serializable shapes of the paged offer search, plus the session-id contract and the runtime
 * mode. A request is one OfferRequestData whose page defaults to 1. Each OfferResponse page says
 * through hasNextPage and nextPageToken whether more follow. Its items nest leg groups, legs,
 * segments and stopovers, and a dictionary lists airlines, airports, cities and countries by code.
 * Fields with defaults may be missing from the JSON. Any other missing field makes
 * kotlinx.serialization fail the decode.
 */
package com.lorrerio.v2.infrastructure.flights_v2.offer.remote

import kotlinx.serialization.Serializable

/** The id of the app session a search belongs to. */
fun interface SessionIdProvider {
    /**
     * A fun interface, so a lambda such as the module's SessionIdProvider { id } can implement it.
     */
    fun getSessionId(): String
}

enum class RuntimeMode { Production, Test }

/** The body of one offer-search page request. */
@Serializable
data class OfferRequestData(
    val legs: List<EtsSearchLeg>,
    val passengers: List<EtsSearchPassenger>,
    val config: EtsSearchConfig,
    val mode: Int,
    val tripType: String,
    val partnerID: String,
    val language: String,
    val key: String,
    val referringCapability: String,
    val lastBooking: String,
    val page: Int = 1,
)

@Serializable
data class EtsSearchLeg(val departure: String, val departDate: String, val arrival: String)

@Serializable
data class EtsSearchPassenger(val type: String, val count: Int)

/**
 * requestId carries the search's own id, the same kind of value sent as the X-Search-Id header.
 */
@Serializable
data class EtsSearchConfig(val serviceClass: Int, val requestId: String)

/** One page of the offer search's answer. */
@Serializable
data class OfferResponse(
    val hasNextPage: Boolean,
    val nextPageToken: String? = null,
    val items: List<OfferResponseItem>,
    val additionalInformation: List<AdditionalInformation>? = null,
    val dictionary: Dictionary,
    val sessionId: String,
    val searchKey: String,
    val isPricePerPax: Boolean,
    val priceType: Int,
) {
    @Serializable
    data class AdditionalInformation(val type: String, val count: Int)

    /**
     * Lists, not maps, so looking up a name by code means searching a list or building a map
     * first.
     */
    @Serializable
    data class Dictionary(
        val airlines: List<Airline>,
        val departureAirports: List<Airport>,
        val arrivalAirports: List<Airport>,
        val stopoverAirports: List<Airport>,
        val cities: List<City>,
        val countries: List<Country>,
        val airportCountryCodes: List<AirportCountryCode>,
    ) {
        @Serializable
        data class Airline(val code: String, val name: String)

        @Serializable
        data class Airport(val code: String, val name: String, val cityCode: String, val type: String)

        @Serializable
        data class City(val code: String, val name: String, val countryCode: String)

        @Serializable
        data class Country(val code: String, val name: String)

        @Serializable
        data class AirportCountryCode(val airportCode: String, val countryCode: String)
    }
}

/**
 * Prices are Doubles in the currency given as text. The discount, fee, seat and charter fields are
 * null when absent, and optionalReservation is false when absent. legGroups must be present.
 */
@Serializable
data class OfferResponseItem(
    val amount: Double,
    val amountPerAdult: Double,
    val currency: String,
    val amountBeforeDiscount: Double? = null,
    val discountAmount: Double? = null,
    val transactionFeeAmount: Double? = null,
    val offerId: String,
    val seatsLeft: Int? = null,
    val offerKey: String,
    val providerCode: Int,
    val charterCode: String? = null,
    val flightMixingType: String? = null,
    val optionalReservation: Boolean = false,
    val legGroups: List<LegGroup>,
) {
    /**
     * The two flags mark groups that depart from or arrive at an airport near the one searched.
     */
    @Serializable
    data class LegGroup(
        val isDepartureFromNearAirport: Boolean,
        val isArrivalOnNearAirport: Boolean,
        val legs: List<Leg>,
    )

    /**
     * Duration stays as text. parseDuration in this package turns ISO-8601 text such as "PT1H5M"
     * into a Duration and gives null for anything else.
     */
    @Serializable
    data class Leg(
        val id: String,
        val duration: String,
        val locator: String,
        val segments: List<Segment>,
    )

    /**
     * Date-times stay as strings and are not parsed here. Facilities and attributes reuse the
     * OfferResponseLeg types.
     */
    @Serializable
    data class Segment(
        val flightNumber: String,
        val operatingCarrierCode: String,
        val airlineCode: String,
        val departureAirportCode: String,
        val departureCityCode: String,
        val departureDateTime: String,
        val arrivalAirportCode: String,
        val arrivalCityCode: String,
        val arrivalDateTime: String,
        val aircraft: String,
        val duration: String,
        val stopovers: List<Stopover>,
        val tripClassCode: Int,
        val bookingClass: String,
        val facilities: List<OfferResponseLeg.EtsFlightFacility>,
        val attributes: List<OfferResponseLeg.EtsFlightAttributes>,
    )

    /**
     * A stopover carries its own arrival and departure times and its airport, city and country
     * codes.
     */
    @Serializable
    data class Stopover(
        val arrivalDateTime: String,
        val departureDateTime: String,
        val airportCode: String,
        val cityCode: String,
        val countryCode: String,
    )
}

/** A segment's facilities and attributes as the search answers them. */
object OfferResponseLeg {
    @Serializable
    data class EtsFlightAttributes(val type: String, val value: String)

    /**
     * payExtra marks a facility that costs extra.
     */
    @Serializable
    data class EtsFlightFacility(val id: Int, val payExtra: Boolean)
}

/** What the search shows where the remote flight-search configuration leaves a flag unset. */
data class FlightSearchDefaults(
    val shouldPresentTransactionFee: Boolean = true,
    val shouldPresentPriceDetails: Boolean = true,
)
