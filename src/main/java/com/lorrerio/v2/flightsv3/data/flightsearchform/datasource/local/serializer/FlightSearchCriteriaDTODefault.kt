package com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.serializer

import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.cache.dto.FlightSearchCriteriaDTO
import com.lorrerio.v2.flightsv3.data.flightsearchform.mapper.toDTO
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria

/** What the store holds before anything is saved: the form's defaults (one adult, economy, one way). */
val flightSearchCriteriaDTODefault: FlightSearchCriteriaDTO = FlightSearchCriteria.Unvalidated.createDefault().toDTO()
