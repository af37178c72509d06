package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Returns a callback that dispatches a watchdog tick intent on the model.
 */
internal fun watchdogAction(
    model: FlightSearchResultsViewModel,
): () -> Unit = {
    model.intent { watchdogTick() }
}
