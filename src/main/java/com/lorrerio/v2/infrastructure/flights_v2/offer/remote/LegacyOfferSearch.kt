/*
 * Another version of EskyOfferProvider.fetchOffers, kept out of the build: it reads a one-page
 * leg/flight search answer and builds an OfferResponseDTO of offers and prices that no declared
 * type has. The build's EskyOfferProvider pages through the search with PrepareOfferCoroutine.
 */
package com.lorrerio.v2.infrastructure.flights_v2.offer.remote

private class LegacyOfferSearch {
    /**
     * Returns a cold flow that emits exactly one Result per collection. The setup above the flow
     * runs once when this is called, and the search itself runs each time the flow is collected.
     */
    suspend fun prepareOffer(request: SearchCriteria): Flow<Result<OfferResponseDTO>> {
        // One id per call, shared by the request body, the post and the response's request field;
        // collecting the flow twice reuses it.
        val searchRequestId = UUID.randomUUID().toString()

        val priceFormatter = priceFormattingService.getFormatter()
        // Set once per call, 60 minutes ahead in the device's time zone, and given to every offer;
        // for example, a call at 10:15 gives 11:15.
        val expirationDate = Clock.System.now()
            .plus(60, DateTimeUnit.MINUTE)
            .toLocalDateTime(TimeZone.currentSystemDefault())

        // These casts run outside the flow, so a configuration of another type throws to the
        // caller instead of becoming a failure result.
        val flightSearchConfig = remoteConfiguration
            .getConfiguration(ConfigurationType.FLIGHT_SEARCH) as RemoteConfiguration.FlightSearch

        val eskyShieldConfig = remoteConfiguration.getConfiguration(ConfigurationType.ESKY_SHIELD)
                as RemoteConfiguration.EskyShield

        return flow {
            // Built before runCatching, so an exception here escapes the flow rather than being
            // emitted as a failure.
            val offerRequestData = buildOfferRequest(request, flightSearchConfig.serviceClass, searchRequestId)

            kotlin.runCatching {
                val offerResponse = postResponse(searchRequestId, offerRequestData)
                // A HashSet, so prices equal by Price's equals are kept once, and allPrices
                // follows no particular order.
                val prices: MutableSet<Price> = HashSet()

                // One offer list per leg, in the answer's leg order; mapping a flight also adds
                // its anyPrices to the shared set.
                val legOffers = offerResponse.legs.map { leg ->
                    val flightOffers = leg.flights.map { flight ->
                        flight.anyPrices.forEach { anyPrice ->
                            prices.add(toPrice(priceFormatter, anyPrice.price, anyPrice.currencyCode))
                        }

                        // Used as both the adult and the child price.
                        val estimatedPrice =
                            toPrice(priceFormatter, flight.estimatedPrice, flight.estimatedCurrencyCode)
                        // For example, carriers A and B give "A / B", which is used for both title
                        // and carriers.
                        val carriers = flight.carriers.joinToString(separator = " / ")
                        val id = flight.eventID.toString()

                        OfferResponseDTOLeg.OfferDTO(
                            id = id,
                            title = carriers,
                            advertiserId = id,
                            eskyShieldEnabled = eskyShieldConfig.enabled,
                            eskyShieldRevenueShare = eskyShieldConfig.revenueShare,
                            searchID = offerResponse.searchID,
                            priceAdult = estimatedPrice,
                            priceChild = estimatedPrice,
                            flightCode = flight.flightNumber,
                            provider = flight.providerCode,
                            carriers = carriers,
                            baggages = emptyList(),
                            segments = flight.segments.map { segment ->
                                OfferSegment(
                                    origin = segment.origin,
                                    destination = segment.destination,
                                    airline = segment.airline,
                                    duration = segment.duration,
                                    arrivalDateTime = segment.arrivalDateTime.toLocalDateTime(),
                                    departureDateTime = segment.departureDateTime.toLocalDateTime(),
                                    stops = segment.stops.map {
                                        OfferStop(it.code, it.airport, it.station, it.duration, it.isComment)
                                    },
                                    facilities = segment.facilities.toFacilities(),
                                    attributes = segment.attributes.toAttributes()
                                )
                            },
                            departureTime = leg.departDate,
                            expirationDate = expirationDate
                        )
                    }

                    // One leg without flights fails the whole search through runCatching. An
                    // answer with no legs instead succeeds with no offers and a null best offer.
                    if (flightOffers.isEmpty()) throw OffersNotFoundException()

                    flightOffers
                }

                // Cheapest adult estimate across all legs; on a tie, minByOrNull keeps the first
                // in leg and flight order.
                val bestValueOffer = legOffers
                    .flatten()
                    .minByOrNull { offer -> offer.priceAdult.estimatedPrice }

                OfferResponseDTO(
                    request = searchRequestId,
                    createDate = Clock.System.now().toEpochMilliseconds(),
                    bestValueOffer = bestValueOffer,
                    offers = legOffers,
                    cheapestRoundTripOffer = null,
                    seed = null,
                    allPrices = prices.toList()
                )
            }
                .onSuccess { emit(Result.Success(it)) }
                .onFailure { throwable ->
                    emit(Result.Failure(NetworkExceptionResponse(HttpStatusCode.InternalServerError, throwable)))
                    // The failure is emitted before logging, and every throwable is reported as
                    // InternalServerError whatever its cause.
                    crashLogger.logEvent(
                        SearchOffersError(
                            request = request,
                            errorMessage = throwable.message ?: "Unable to fetch offers",
                            t = throwable
                        )
                    )
                }
        }
    }

}
