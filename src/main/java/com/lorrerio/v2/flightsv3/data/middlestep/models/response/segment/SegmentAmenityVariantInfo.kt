package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import com.lorrerio.v2.flightsv3.data.middlestep.serializer.SegmentAmenityVariantInfoSerializer
import kotlinx.serialization.Serializable

/**
 * Amenity variant, (de)serialized by a custom serializer.
 * @param variant nullable to mark the variant is unrecognized.
 * @see SegmentAmenity
 * @see SegmentAmenityTypeInfo
 * @see SegmentAmenityVariantInfoSerializer
 */
@Serializable(with = SegmentAmenityVariantInfoSerializer::class)
data class SegmentAmenityVariantInfo(
    val variant: AmenityVariant?,
    val unrecognizedVariantName: String? = null
) {
    /**
     * Derived only from variant, so it is true whenever variant is null; unrecognizedVariantName
     * is not checked here and may itself be null.
     */
    val isUnrecognized: Boolean
        get() = variant == null
}
