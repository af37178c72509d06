/*
 * Models the three states of the middle step screen: nothing loaded yet, loaded data with an
 * optional prepared booking URL and a fare family flag, or a failure carrying its error.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep

import com.lorrerio.v2.flightsv3.presentation.middlestep.models.MiddleStep
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.MiddleStepError

sealed class MiddleStepState {
    object Idle : MiddleStepState()

    data class DataReady(
        val middleStep: MiddleStep,
        val preparedBookingUrl: String?,
        val isFareFamilyEnabled: Boolean
    ) : MiddleStepState()

    data class Error(val error: MiddleStepError) : MiddleStepState()
}
