/*
 * Lists the two validation failures a destination can have: Conflict and NotSet.
 */
package com.lorrerio.v2.flights_v2.capabilities

sealed class DestinationValidationErrors {
    object Conflict: DestinationValidationErrors()
    object NotSet: DestinationValidationErrors()
}
