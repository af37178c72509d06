package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

/**
 * Value type compared by days alone; zero or negative days are accepted unchecked.
 */
data class DeferredPayment(val days: Int)
