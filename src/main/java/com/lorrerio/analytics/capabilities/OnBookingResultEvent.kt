/*
 * Booking-result data with optional paid and total amounts, a required transaction id and optional
 * dimension26.
 */
package com.lorrerio.analytics.capabilities

import com.lorrerio.shared.capabilities.Money

class OnBookingResultEvent(
    val paidAmount: Money?,
    val totalAmount: Money?,
    val transactionId: String,
    val dimension26: String?
)
