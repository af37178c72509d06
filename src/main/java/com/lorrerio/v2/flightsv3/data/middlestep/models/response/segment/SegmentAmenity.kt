/*
 * Amenity entry read from JSON keys "type", "variant" and "iconUrl"; each wrapper marks an
 * unrecognized value with a null field.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SegmentAmenity(
    @SerialName("type")
    val typeInfo: SegmentAmenityTypeInfo,
    @SerialName("variant")
    val variantInfo: SegmentAmenityVariantInfo,
    val iconUrl: String
)
