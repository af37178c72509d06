/*
 * A departure or arrival point with a required code, type and airport flag, and optional name,
 * city and country details.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

data class Station internal constructor(
    val code: String,
    val name: String?,
    val stationType: StationType,
    val cityCode: String?,
    val cityName: String?,
    val countryName: String?,
    val countryCode: String?,
    val isAirport: Boolean,
) { }
