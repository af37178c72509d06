/*
 * A closed set of exactly two singleton markers, so a when over it can cover every case.
 */
package com.lorrerio.v2.flights.offers

sealed class TripSpecificationModel {
    object EskyShieldAvailable : TripSpecificationModel()
    object Multiline : TripSpecificationModel()
}
