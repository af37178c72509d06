/*
 * Serializable enum of extra segment info; its single constant uses its Kotlin name as the
 * serialized string.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import kotlinx.serialization.Serializable

@Serializable
enum class AdditionalInfoType {
    SelfSubmissionOfBagage
}
