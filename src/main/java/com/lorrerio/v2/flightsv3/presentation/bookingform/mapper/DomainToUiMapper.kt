/*
 * Maps the analytics service's booking-form data to the UI state's own analytics type.
 */
package com.lorrerio.v2.flightsv3.presentation.bookingform.mapper

import com.lorrerio.v2.flightsv3.presentation.bookingform.ModernBookingFormContract
import com.lorrerio.v2.services.analytic.flights.booking.BookingFormAnalyticsData

/**
 * Copies userId, sessionId and userAgent across unchanged.
 */
fun BookingFormAnalyticsData.toAnalyticsData() =
    ModernBookingFormContract.State.BookingForm.AnalyticsData(
        userId = userId,
        sessionId = sessionId,
        userAgent = userAgent
    )
