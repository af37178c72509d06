package com.lorrerio.v2.flightsv3.presentation.searchresults.models

import com.lorrerio.v2.flightsv3.presentation.common.models.FlightSearchCriteria

/** The criteria the toolbar's mini search form shows and edits. */
internal data class MiniSearchFormData(
    val criteria: FlightSearchCriteria,
)
