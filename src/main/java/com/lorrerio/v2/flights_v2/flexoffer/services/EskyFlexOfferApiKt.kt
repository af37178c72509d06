/*
 * Wires the flex offer feature together from external repositories and services, creating each
 * internal implementation once. The result is returned behind a single FlexOfferApi. Construction
 * runs bottom-up: leaf services come first, then the prices and offer services that use them, then
 * the page service that combines both. The search criteria service, paging data service and cached
 * prices filler all receive the same cache repository instance.
 */
package com.lorrerio.v2.flights_v2.flexoffer.services

import com.lorrerio.v2.flights_v2.flexoffer.FlexOfferApi
import com.lorrerio.v2.flights_v2.flexoffer.infrastructure.FlexOfferConfigurationRepository
import com.lorrerio.v2.flights_v2.flexoffer.infrastructure.FlexPriceCacheRepository
import com.lorrerio.v2.flights_v2.flexoffer.infrastructure.FlexPricesRepository
import com.lorrerio.v2.localisation.priceformats.formatter.services.PriceFormattingService
import com.lorrerio.v2.services.clock.KtxClockProvider

fun createFlexOfferApi(
  flightDataService: FlexFlightDataService,
  configurationRepository: FlexOfferConfigurationRepository,
  flexPricesRepository: FlexPricesRepository,
  flexPriceCacheRepository: FlexPriceCacheRepository,
  clockProvider: KtxClockProvider,
  priceFormattingService: PriceFormattingService
): FlexOfferApi {
  val searchCriteriaService = EskyFlexSearchCriteriaService(
    flightDataService = flightDataService,
    cacheRepository = flexPriceCacheRepository,
    pricesRepository = flexPricesRepository,
    configurationRepository = configurationRepository
  )

  val pagingDataService = EskyFlexPagingDataService(cacheRepository = flexPriceCacheRepository)
  val flightOfferStatusService = EskyFlexFlightOfferStatusService(flightDataService = flightDataService)

  // The missing prices filler goes only to the prices service, just as the cached prices filler
  // goes only to the offer service.
  val missingPricesFiller = EskyFlexMissingPricesFiller(clockProvider = clockProvider)

  val pricesService = EskyFlexPricesService(
    flightDataService = flightDataService,
    configurationRepository = configurationRepository,
    pricesRepository = flexPricesRepository,
    missingPricesFiller = missingPricesFiller
  )

  val priceFormatter = EskyFlexPriceFormatter(priceFormattingService = priceFormattingService)
  val cachedPricesFiller = EskyFlexCachedPricesFiller(cacheRepository = flexPriceCacheRepository)
  val pricesCalculator = EskyFlexPricesCalculator(configurationRepository = configurationRepository)

  val offerService = EskyFlexOfferService(
    configurationRepository = configurationRepository,
    priceFormatter = priceFormatter,
    pricesFiller = cachedPricesFiller,
    pricesCalculator = pricesCalculator
  )

  // The page service needs the prices and offer services, so both must be built before this call.
  val pageService = EskyFlexPageService(
    flightDataService = flightDataService,
    pricesService = pricesService,
    clockProvider = clockProvider,
    offerService = offerService
  )

  // Only four services are exposed directly; the fillers, formatter and calculator are reached
  // only through the page service's prices and offer services.
  return EskyFlexOfferApi(
    pagingDataService = pagingDataService,
    pageService = pageService,
    searchCriteriaService = searchCriteriaService,
    flightOfferStatusService = flightOfferStatusService
  )
}
