/*
 * Combines paging-data updates, paged offer observation, search criteria observation and date
 * updates, and offer preparing-status observation into one interface.
 */
package com.lorrerio.v2.flights_v2.flexoffer;

import com.lorrerio.v2.flights_v2.flexoffer.services.FlexFlightOfferStatusService;
import com.lorrerio.v2.flights_v2.flexoffer.services.FlexPageService;
import com.lorrerio.v2.flights_v2.flexoffer.services.FlexPagingDataService;
import com.lorrerio.v2.flights_v2.flexoffer.services.FlexSearchCriteriaService;

/**
 * Declares no members of its own; every method comes from the four extended services.
 */
public interface FlexOfferApi extends
        FlexPagingDataService,
        FlexPageService,
        FlexSearchCriteriaService,
        FlexFlightOfferStatusService {
}
