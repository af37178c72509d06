package com.lorrerio.v2.services.tomCatalyst.model.event.flight

/**
 * One offer of a results page as the flight analytics event reports it; list values are joined
 * with "|".
 */
data class FlightsOffer(
    val airlines: String,
    val departureTimes: String,
    val arrivalTimes: String?,
    val layovers: String,
    val durations: String,
    val nqs: Double,
    val score: Double?,
    val provider: String,
    val routes: String,
    val flightNumbers: String?,
    val price: Double,
    val id: String,
    val tags: String?,
)
