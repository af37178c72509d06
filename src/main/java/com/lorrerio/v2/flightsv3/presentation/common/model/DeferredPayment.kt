package com.lorrerio.v2.flightsv3.presentation.common.model

/**
 * Separate from the domain DeferredPayment; instances of the two classes are never equal, even
 * with equal days.
 */
data class DeferredPayment(val days: Int)
