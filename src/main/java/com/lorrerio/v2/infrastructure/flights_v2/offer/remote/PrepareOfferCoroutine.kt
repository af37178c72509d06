/*
 * Runs a paged flight offer search and turns each page of the remote response into an
 * OfferResponseDTO that is pushed to a flow collector. invoke drives a loop. For each page it
 * builds a request through the provider, posts it with the token from the previous page, and maps
 * the reply. The two private toDto extensions do that mapping: one handles the response envelope
 * and dictionary, and the other handles each offer item with its legs, segments and stopovers. The
 * page number, token and continuation flag live only inside invoke, while criteria, searchId, both
 * configs and expirationDate stay fixed for the whole run.
 */
package com.lorrerio.v2.infrastructure.flights_v2.offer.remote

import com.lorrerio.Result
import com.lorrerio.service.remoteconfig.bizon.RemoteConfiguration
import com.lorrerio.v2.flights_v2.capabilities.Price
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.AdditionalInformationDTO
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.Configuration
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.DictionaryDTO
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.OfferResponseDTO
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.OfferResponseItemDTO
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.OfferResponseLegDTO
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.OfferResponseLegGroupDTO
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.infrastructure.flights_v2.urls.airlineLogoUrl
import com.lorrerio.v2.localisation.priceformats.formatter.services.MultiCurrencyFormatter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

/**
 * Runs one paged flight search for a fixed criteria and searchId, mapping each page into an
 * OfferResponseDTO stamped with the same expirationDate.
 */
internal class PrepareOfferCoroutine(
    private val provider: EskyOfferProvider,
    private val criteria: SearchCriteria,
    private val searchId: String,
    private val flightSearchConfig: RemoteConfiguration.FlightSearch?,
    private val eskyShieldConfig: RemoteConfiguration.EskyShield?,
    private val expirationDate: LocalDateTime,
    private val currencyFormatter: MultiCurrencyFormatter,
) {
    // Requests pages until the response reports no further page; every page (or its failure) is emitted.
    suspend fun invoke(collector: FlowCollector<Result<OfferResponseDTO>>) {
        // Cleared either when a response reports no next page or when any step of a page throws,
        // so the loop stops after emitting that final result.
        var searchNextPage = true
        var page = 1
        // The first request is sent with an empty token. Later requests reuse the nextPageToken of
        // the previous response, and a missing token becomes empty again.
        var token = ""

        while (searchNextPage) {
            val result: Result<OfferResponseDTO> = try {
                // A missing config or a missing serviceClass falls back to 1. Every page's request
                // gets the same criteria and searchId, and only page changes.
                val requestData = provider.buildOfferRequest(criteria, flightSearchConfig?.serviceClass ?: 1, searchId, page)
                val response = provider.postResponse(token, requestData)

                // Both continuation values are read before any item is mapped. A throw later in
                // this block still clears searchNextPage in the catch below.
                searchNextPage = response.hasNextPage
                token = response.nextPageToken ?: ""
                val currentPage = page

                val offerItems = ArrayList<OfferResponseItemDTO>()
                for (item in response.items) {
                    // An offer item that cannot be mapped is reported and skipped.
                    try {
                        offerItems.add(item.toDto())
                    } catch (e: Exception) {
                        // Only Exception subclasses are caught here. Any other Throwable escapes
                        // to the outer catch and ends the whole search.
                        provider.crashLogger.log(e)
                    }
                }

                // offerItems keeps the response order minus any items that failed, so a page whose
                // items all fail still yields a Success with an empty list.
                val offerResponse: OfferResponseDTO = response.toDto(currentPage, offerItems)
                // Advanced only after the page maps without throwing. For example, the first pass
                // emits portion 1 and the next request asks for page 2.
                page++
                Result.Success(offerResponse)
            } catch (e: Throwable) {
                // A failed request ends the search; asking again would fail the same way.
                searchNextPage = false
                Result.Error(e)
            }

            // emit sits outside the try, so each page reaches the collector before the next
            // request is made. An exception thrown by the collector itself is not turned into a
            // Result.Error; it leaves invoke.
            collector.emit(result)
        }
    }

    private fun OfferResponse.toDto(page: Int, offerItems: List<OfferResponseItemDTO>): OfferResponseDTO {
        // Stays null when the response carries no additional information, rather than becoming an
        // empty list.
        val additionalInfo = additionalInformation?.map { AdditionalInformationDTO(it.type, it.count) }

        // The fee and price-detail flags come from the remote config when present and otherwise
        // from the provider's defaults. Both shield flags are off unless the shield config turns
        // them on.
        val configuration = Configuration(
            flightSearchConfig?.shouldPresentTransactionFee
                ?: provider.flightSearchDefaults.shouldPresentTransactionFee,
            flightSearchConfig?.shouldPresentPriceDetails
                ?: provider.flightSearchDefaults.shouldPresentPriceDetails,
            eskyShieldConfig?.enableForMultiline ?: false,
            eskyShieldConfig?.enableForMultiTicket ?: false
        )

        // Converting to sets drops duplicate dictionary entries. Station names, their types and city codes are keyed by airport code, city names by city
        // code and country names by country code, as the offer mapper reads them.
        val airports = (dictionary.departureAirports + dictionary.arrivalAirports + dictionary.stopoverAirports).toSet()
        // Web names and names are built from the same airport entries. The arrival and departure
        // code sets come only from their own lists, so stopover airports appear in the airport
        // maps but in neither code set.
        val dictionaryDto = DictionaryDTO(
            airlineNames = dictionary.airlines.map { DictionaryDTO.Airline(it.code, it.name) }.toSet(),
            airportsWebNames = airports.map { DictionaryDTO.Airport(it.code, it.name, it.type) }.toSet(),
            airportsNames = airports.map { DictionaryDTO.Airport(it.code, it.name, it.type) }.toSet(),
            airportsCityCodes = airports.map { DictionaryDTO.Airport(it.code, it.cityCode, it.type) }.toSet(),
            cityNames = dictionary.cities.map { DictionaryDTO.City(it.code, it.name, it.countryCode) }.toSet(),
            countryNames = dictionary.countries.map { DictionaryDTO.Country(it.code, it.name) }.toSet(),
            arrivalCodes = dictionary.arrivalAirports.map { it.code }.toSet(),
            departureCodes = dictionary.departureAirports.map { it.code }.toSet(),
            airportsCountryCodes = dictionary.airportCountryCodes.map {
                DictionaryDTO.AirportCountryCode(it.airportCode, it.countryCode)
            }.toSet()
        )

        // offerId is the searchId on every page, so the pages of one search share an id and differ
        // only by portion. isMoreResultsAvailable repeats the same flag that drove the loop.
        return OfferResponseDTO(
            offerId = searchId,
            portion = page,
            items = offerItems,
            isMoreResultsAvailable = hasNextPage,
            airTrafficRuleId = sessionId,
            airTrafficRuleVersion = searchKey,
            isPricePerPax = isPricePerPax,
            priceType = priceType,
            additionalInformation = additionalInfo,
            dictionary = dictionaryDto,
            expirationDate = expirationDate,
            configuration = configuration
        )
    }

    /**
     * Every price is formatted in the item's own currency. The unit price is the price per adult;
     * a missing transaction fee counts as none, and the base fare is the total less that fee.
     */
    private suspend fun OfferResponseItem.toDto(): OfferResponseItemDTO = with(provider) {
        val price: Price = toPrice(currencyFormatter, amount, currency)
        val pricePerAdult: Price = toPrice(currencyFormatter, amountPerAdult, currency)
        val transactionFee: Price = toPrice(currencyFormatter, transactionFeeAmount ?: 0.0, currency)
        // For example, an amount of 500.0 with a fee of 20.0 gives a base fare of 480.0. With no
        // fee, the fee is 0.0 and the base fare equals the full 500.0. The subtraction is done in
        // Double before formatting.
        val baseFare: Price = toPrice(currencyFormatter, amount - (transactionFeeAmount ?: 0.0), currency)

        // price holds the per-adult figure, while totalPrice holds the full amount, and the one
        // transactionFee value fills both fee fields. The item-level optionalReservation,
        // seatsLeft and providerCode are copied onto every leg or segment, every segment gets
        // mixedFlightId 0, and each leg's offerId is the item's offerKey.
        return OfferResponseItemDTO(
            currencyCode = currency,
            price = pricePerAdult,
            transactionFee = transactionFee,
            totalPrice = price,
            totalTransactionFee = transactionFee,
            totalBaseFare = baseFare,
            flightId = offerId,
            optionalReservation = optionalReservation,
            providerCode = providerCode,
            charterCode = charterCode,
            flightMixingType = flightMixingType,
            legGroups = legGroups.map { group ->
                OfferResponseLegGroupDTO(
                    isArrivalOnNearAirport = group.isArrivalOnNearAirport,
                    isDepartureFromNearAirport = group.isDepartureFromNearAirport,
                    legs = group.legs.map { leg ->
                        OfferResponseLegDTO(
                            flightId = leg.id,
                            flightDuration = parseDuration(leg.duration),
                            optionalReservation = optionalReservation,
                            seatsInfo = seatsLeft,
                            segments = leg.segments.map { segment ->
                                OfferResponseLegDTO.Segment(
                                    airplaneType = segment.aircraft,
                                    arrivalAirportCode = segment.arrivalAirportCode,
                                    airlineCode = segment.airlineCode,
                                    airlineLogoUrl = airlineLogoUrl(segment.airlineCode, environment),
                                    arrivalCityCode = segment.arrivalCityCode,
                                    arrivalDate = segment.arrivalDateTime.toLocalDateTime(),
                                    bookingClass = segment.bookingClass,
                                    departureAirportCode = segment.departureAirportCode,
                                    departureCityCode = segment.departureCityCode,
                                    departureDate = segment.departureDateTime.toLocalDateTime(),
                                    flightNumber = segment.flightNumber,
                                    flightDuration = parseDuration(segment.duration),
                                    stopovers = segment.stopovers.map { stopover ->
                                        OfferResponseLegDTO.EtsStopover(
                                            arrivalDate = stopover.arrivalDateTime.toLocalDateTime(),
                                            departureDate = stopover.departureDateTime.toLocalDateTime(),
                                            airportCode = stopover.airportCode,
                                            cityCode = stopover.cityCode,
                                            countryCode = stopover.countryCode
                                        )
                                    },
                                    serviceClass = segment.tripClassCode.toTripClass(),
                                    flightOperatorCode = segment.operatingCarrierCode,
                                    mixedFlightId = 0,
                                    providerCode = providerCode,
                                    flightFacilities = segment.facilities.toFacilities(),
                                    flightAttributes = segment.attributes.toAttributes()
                                )
                            },
                            legLocator = leg.locator,
                            offerId = offerKey
                        )
                    }
                )
            }
        )
    }
}
