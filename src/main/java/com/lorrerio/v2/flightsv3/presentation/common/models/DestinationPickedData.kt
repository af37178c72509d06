/*
 * Records a picked place code, its expected type, and whether it marks departure.
 */
package com.lorrerio.v2.flightsv3.presentation.common.models

import com.lorrerio.v2.autocomplete.domain.capabilities.ExpectedPlaceType

data class DestinationPickedData(
    val code: String,
    val expectedPlaceType: ExpectedPlaceType,
    val isDeparture: Boolean
)
