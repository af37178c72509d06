/*
 * Holds a non-null transfer duration, a transfer type and a list of additional info types.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment

import kotlin.time.Duration

data class Transfer(
    val duration: Duration,
    val type: TransferType,
    val additionalInfos: List<AdditionalInfoType>
)
