package com.lorrerio.analytics.capabilities

import com.lorrerio.shared.capabilities.Money

/**
 * dimension26 is a bare constructor parameter, so it is not stored or readable afterwards.
 */
class OnBookingResultEvent(
    val paidAmount: Money?,
    val totalAmount: Money?,
    val transactionId: String,
    dimension26: String?
)
