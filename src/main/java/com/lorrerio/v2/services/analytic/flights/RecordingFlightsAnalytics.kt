/*
 * Keeps an in-memory, ordered log of flight analytics events. Each track call appends the event
 * name and data under a lock and writes a debug log line. events returns a copy taken under the
 * same lock. The booking form data reads its three suppliers on each call.
 */
package com.lorrerio.v2.services.analytic.flights

import android.util.Log
import com.lorrerio.v2.services.analytic.flights.booking.BookingFormAnalyticsData

/**
 * FlightsAnalytics that sends nothing to a tracking back-end: each event is recorded here, in order,
 * and written to logcat.
 */
class RecordingFlightsAnalytics(
    private val userId: () -> String,
    private val sessionId: () -> String,
    private val userAgent: () -> String,
) : FlightsAnalytics {
    /**
     * Grows by one pair per tracked event; an event without data stores null.
     */
    private val recorded = mutableListOf<Pair<String, Any?>>()

    /** The events tracked so far: name and data. */
    val events: List<Pair<String, Any?>> get() = synchronized(recorded) { recorded.toList() }

    private fun record(name: String, data: Any? = null) {
        // The lock covers only the append; the log line is written outside it.
        synchronized(recorded) { recorded += name to data }
        // Null data is logged as an empty suffix. For example, searchFormOpened logs its name
        // followed by a trailing space.
        Log.d("FlightsAnalytics", "$name ${data ?: ""}")
    }

    override fun trackSearchFormOpened() = record("searchFormOpened")
    override fun trackSearchFormConfirmed(data: SearchFormConfirmedData) = record("searchFormConfirmed", data)
    override fun trackNoFlightsFound(data: SearchFormConfirmedData) = record("noFlightsFound", data)
    override fun trackFlightsOfferPrepared(data: FlightsOfferPreparedData) = record("flightsOfferPrepared", data)
    override fun trackSearchError(data: SearchFormConfirmedData) = record("searchError", data)
    override fun trackBookingFormOpen(data: BookingFormOpenData) = record("bookingFormOpen", data)
    override fun trackFlightsView(data: FlightsViewData) = record("flightsView", data)
    override fun trackSelectedTrip(data: SelectedTripData) = record("selectedTrip", data)

    /**
     * The suppliers are read at call time, so a changed session or user is reflected in the next
     * call.
     */
    override fun bookingFormAnalyticsData() = BookingFormAnalyticsData(userId(), sessionId(), userAgent())
}
