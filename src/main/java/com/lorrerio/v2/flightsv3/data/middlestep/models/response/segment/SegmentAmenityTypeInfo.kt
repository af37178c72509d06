package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import com.lorrerio.v2.flightsv3.data.middlestep.serializer.SegmentAmenityTypeInfoSerializer
import kotlinx.serialization.Serializable

/**
 * Amenity type, (de)serialized by a custom serializer.
 * @param type nullable to mark the type is unrecognized.
 * @see SegmentAmenity
 * @see SegmentAmenityVariantInfo
 * @see SegmentAmenityTypeInfoSerializer
 */
@Serializable(with = SegmentAmenityTypeInfoSerializer::class)
data class SegmentAmenityTypeInfo(
    val type: AmenityType?,
    val unrecognizedTypeName: String? = null
) {
    /**
     * Derived only from type, so it is true whenever type is null; unrecognizedTypeName is not
     * checked and may also be null.
     */
    val isUnrecognized: Boolean
        get() = type == null
}
