package com.lorrerio.v2.flightsv3.presentation.searchresults


/**
 * Returns a callback that dispatches a watchdog tick intent on the model.
 */
fun watchdogAction(
    model: FlightSearchResultsViewModel,
): () -> Unit = {
    model.intent { watchdogTick() }
}
