package com.lorrerio.v2.services.analytic.flights.booking

/** What the booking form's web page is told about the user for its own analytics. */
data class BookingFormAnalyticsData(val userId: String, val sessionId: String, val userAgent: String)
