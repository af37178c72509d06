/*
 * Builds FlexOfferApi from four services by Kotlin interface delegation, forwarding each
 * interface's calls to the matching constructor argument.
 */
package com.lorrerio.v2.flights_v2.flexoffer.services

import com.lorrerio.v2.flights_v2.flexoffer.FlexOfferApi

/**
 * If two delegated interfaces declared the same member, this class would have to override it
 * explicitly.
 */
internal class EskyFlexOfferApi(
    private val pagingDataService: FlexPagingDataService,
    private val pageService: FlexPageService,
    private val searchCriteriaService: FlexSearchCriteriaService,
    private val flightOfferStatusService: FlexFlightOfferStatusService
): FlexOfferApi,
    FlexPagingDataService by pagingDataService,
    FlexPageService by pageService,
    FlexSearchCriteriaService by searchCriteriaService,
    FlexFlightOfferStatusService by flightOfferStatusService
