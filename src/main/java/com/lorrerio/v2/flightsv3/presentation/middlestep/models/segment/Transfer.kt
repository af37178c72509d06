/*
 * Immutable transfer details: a duration string, an optional type, and a list of extra info types.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment

import kotlinx.collections.immutable.ImmutableList

data class Transfer(
    val duration: String,
    val type: TransferType?,
    val additionalInfoList: ImmutableList<AdditionalInfoType>
)
