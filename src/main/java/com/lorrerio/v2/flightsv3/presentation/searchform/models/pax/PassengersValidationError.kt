/*
 * Enumerates passenger-count validation failures as singleton cases of a closed hierarchy.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.models.pax

sealed class PassengersValidationError {
    object NoPassengers : PassengersValidationError()
    object MoreInfantsThanAdults : PassengersValidationError()
    object OverallLimitReached : PassengersValidationError()
}
