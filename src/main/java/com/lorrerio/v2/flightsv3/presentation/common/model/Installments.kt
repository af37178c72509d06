package com.lorrerio.v2.flightsv3.presentation.common.model

/**
 * Compared by count only; zero or negative counts are accepted unchecked.
 */
data class Installments(val count: Int)
