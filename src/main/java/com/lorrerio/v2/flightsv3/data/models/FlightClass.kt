/*
 * Lists four flight classes as a serializable enum, encoded by their constant names.
 */
package com.lorrerio.v2.flightsv3.data.models

import kotlinx.serialization.Serializable

@Serializable
enum class FlightClass {
    Economy,
    EconomyPremium,
    Business,
    First,
}
