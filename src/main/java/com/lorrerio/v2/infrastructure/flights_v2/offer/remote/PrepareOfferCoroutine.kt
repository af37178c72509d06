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
import unnamed.parseDuration

/**
 * Runs one paged flight search for a fixed criteria and searchId, mapping each page into an
 * OfferResponseDTO stamped with the same requestTime.
 */
internal class PrepareOfferCoroutine(
    private val provider: EskyOfferProvider,
    private val criteria: SearchCriteria,
    private val searchId: String,
    private val flightSearchConfig: RemoteConfiguration.FlightSearch?,
    private val eskyShieldConfig: RemoteConfiguration.EskyShield?,
    private val requestTime: LocalDateTime,
    private val currencyFormatter: MultiCurrencyFormatter,
) {
    // Requests pages until the response reports no further page; every page (or its failure) is emitted.
    suspend fun invoke(collector: FlowCollector<Result<OfferResponseDTO>>) {
        var searchNextPage = true
        var page = 1
        // The first request is sent with an empty token. Later requests carry the token returned
        // by the previous page.
        var token = ""

        while (searchNextPage) {
            val result: Result<OfferResponseDTO> = try {
                val requestData = provider.buildRequest(criteria, page, searchId)
                val response = provider.postResponse(token, requestData)

                searchNextPage = response.hasNextPage
                // A missing next-page token is stored as an empty string, the same value the first
                // request uses.
                token = response.nextPageToken ?: ""
                // The page number is captured before the increment below, so the DTO reports the
                // page that was actually requested.
                val currentPage = page

                val offerItems = ArrayList<OfferResponseItemDTO>()
                for (item in response.items) {
                    // An offer item that cannot be mapped is reported and skipped.
                    try {
                        offerItems.add(item.toDto())
                    } catch (e: Exception) {
                        provider.errorLogger.log(e)
                    }
                }

                val offerResponse: OfferResponseDTO = response.toDto(currentPage, offerItems)
                // The page advances only after the whole response has been mapped successfully.
                page++
                Result.Success(offerResponse)
            } catch (e: Throwable) {
                Result.Error(e)
            }

            // Emit sits outside the try, so a failure raised by the collector is not wrapped in
            // Result.Error and ends the loop.
            collector.emit(result)
        }
    }

    private fun OfferResponse.toDto(page: Int, offerItems: List<OfferResponseItemDTO>): OfferResponseDTO {
        // A missing additionalInformation stays null rather than becoming an empty list.
        val additionalInfo = additionalInformation?.map { AdditionalInformationDTO(it.type, it.count) }

        // Remote flight-search settings win over the provider defaults. Without eskyShieldConfig,
        // both EskyShield flags are false.
        val configuration = Configuration(
            flightSearchConfig?.shouldPresentTransactionFee
                ?: provider.flightSearchDefaults.shouldPresentTransactionFee,
            flightSearchConfig?.shouldPresentPriceDetails
                ?: provider.flightSearchDefaults.shouldPresentPriceDetails,
            eskyShieldConfig?.enableForMultiline ?: false,
            eskyShieldConfig?.enableForMultiTicket ?: false
        )

        // Converting to sets drops duplicate dictionary entries. Alliances and aircraft types are
        // passed through unchanged.
        val dictionaryDto = DictionaryDTO(
            dictionary.airlines.map { DictionaryDTO.Airline(it.code, it.name) }.toSet(),
            dictionary.departureAirports.map { DictionaryDTO.Airport(it.code, it.name, it.cityCode) }.toSet(),
            dictionary.arrivalAirports.map { DictionaryDTO.Airport(it.code, it.name, it.cityCode) }.toSet(),
            dictionary.stopoverAirports.map { DictionaryDTO.Airport(it.code, it.name, it.cityCode) }.toSet(),
            dictionary.cities.map { DictionaryDTO.City(it.code, it.name, it.countryCode) }.toSet(),
            dictionary.countries.map { DictionaryDTO.Country(it.code, it.name) }.toSet(),
            dictionary.alliances,
            dictionary.aircraftTypes,
            dictionary.airportCountryCodes.map {
                // Airport-to-country pairs are kept as pairs, so one airport code can appear with
                // more than one country.
                DictionaryDTO.AirportCountryCode(it.airportCode, it.countryCode)
            }.toSet()
        )

        return OfferResponseDTO(
            searchId,
            page,
            offerItems,
            hasNextPage,
            sessionId,
            searchKey,
            isCached,
            totalOffers,
            additionalInfo,
            dictionaryDto,
            requestTime,
            configuration
        )
    }

    /**
     * Every price is formatted in the item's own currency. Optional amounts produce a Price only
     * when present, otherwise null.
     */
    private suspend fun OfferResponseItem.toDto(): OfferResponseItemDTO {
        val price: Price = provider.formatPrice(currencyFormatter, amount, currency)
        val pricePerAdult: Price = provider.formatPrice(currencyFormatter, amountPerAdult, currency)
        val priceBeforeDiscount: Price? = amountBeforeDiscount?.let {
            provider.formatPrice(currencyFormatter, it, currency)
        }
        val discount: Price? = discountAmount?.let {
            provider.formatPrice(currencyFormatter, it, currency)
        }
        val transactionFee: Price? = transactionFeeAmount?.let {
            provider.formatPrice(currencyFormatter, it, currency)
        }

        // Each segment's logo URL is derived from its marketing airlineCode and the provider
        // environment, not from operatingCarrierCode.
        return OfferResponseItemDTO(
            currency,
            price,
            pricePerAdult,
            priceBeforeDiscount,
            discount,
            transactionFee,
            offerId,
            isRecommended,
            seatsLeft,
            deeplink,
            offerKey,
            legGroups.map { group ->
                OfferResponseLegGroupDTO(
                    group.isSelected,
                    group.isAvailable,
                    group.legs.map { leg ->
                        OfferResponseLegDTO(
                            leg.id,
                            parseDuration(leg.duration),
                            leg.hasAirportChange,
                            leg.stopoverCount,
                            leg.segments.map { segment ->
                                OfferResponseLegDTO.Segment(
                                    segment.flightNumber,
                                    segment.operatingCarrierCode,
                                    segment.airlineCode,
                                    airlineLogoUrl(segment.airlineCode, provider.environment),
                                    segment.departureAirportCode,
                                    provider.parseDateTime(segment.departureDateTime),
                                    segment.departureTerminal,
                                    segment.arrivalAirportCode,
                                    segment.arrivalTerminal,
                                    provider.parseDateTime(segment.arrivalDateTime),
                                    segment.aircraft,
                                    parseDuration(segment.duration),
                                    segment.stopovers.map { stopover ->
                                        OfferResponseLegDTO.EtsStopover(
                                            provider.parseDateTime(stopover.arrivalDateTime),
                                            provider.parseDateTime(stopover.departureDateTime),
                                            stopover.airportCode,
                                            stopover.cityCode,
                                            stopover.countryCode
                                        )
                                    },
                                    provider.toTripClass(segment.tripClassCode),
                                    segment.bookingClass,
                                    segment.checkedBaggageCount,
                                    segment.handBaggageCount,
                                    provider.mapFacilities(segment.facilities),
                                    provider.mapAttributes(segment.attributes)
                                )
                            },
                            leg.departureAirportCode,
                            leg.arrivalAirportCode
                        )
                    }
                )
            }
        )
    }
}
