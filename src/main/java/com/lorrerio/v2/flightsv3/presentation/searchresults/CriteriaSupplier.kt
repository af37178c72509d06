package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria

/**
 * Turns validated domain criteria into the presentation type only when invoked. Each call maps
 * again.
 */
private class CriteriaSupplier(private val model: FlightSearchResultsViewModel, private val validated: FlightSearchCriteria.Validated): () -> com.lorrerio.v2.flightsv3.presentation.common.models.FlightSearchCriteria {
    override fun invoke(): com.lorrerio.v2.flightsv3.presentation.common.models.FlightSearchCriteria = model.criteriaMapper.map(validated)
}
