/*
 * Serializable connection between flights: a required duration in minutes (JSON key duration), its
 * TransferType and any additional info types.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Transfer(
    @SerialName(value = "duration")
    val durationMinutes: Int,
    val type: TransferType,
    val additionalInfos: List<AdditionalInfoType>
)
