package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

/**
 * Compared by count only; zero or negative counts are accepted unchecked.
 */
data class Installments(val count: Int)
