package com.lorrerio.v2.flightsv3.presentation.searchresults.models

import com.lorrerio.v2.flightsv3.presentation.common.models.FlightSearchCriteria

/** What the results' mini search form shows: the criteria searched for. */
data class MiniSearchFormData(val criteria: FlightSearchCriteria)
