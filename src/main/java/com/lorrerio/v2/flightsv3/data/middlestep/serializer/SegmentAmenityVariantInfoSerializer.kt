/*
 * Converts an amenity variant between a bare JSON string and SegmentAmenityVariantInfo. A string
 * that matches no AmenityVariant key is kept as raw text rather than failing decoding. Decoding
 * and encoding share the enum key, so a recognized variant is written back as the string it was
 * read from.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.serializer

import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.AmenityVariant
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.SegmentAmenityVariantInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SegmentAmenityVariantInfoSerializer : KSerializer<SegmentAmenityVariantInfo> {
    override fun deserialize(decoder: Decoder): SegmentAmenityVariantInfo {
        val variant = decoder.decodeString()
        // This is a linear search over all variants by key. When nothing matches, the variant is
        // null and the decoded string is kept unchanged.
        return AmenityVariant
            .values()
            .find { it.key == variant }
            ?.run { SegmentAmenityVariantInfo(this) }
            ?: SegmentAmenityVariantInfo(null, variant)
    }

    /**
     * A primitive string descriptor makes formats treat the variant as one string value, not an
     * object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("variant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SegmentAmenityVariantInfo) {
        // Writes the enum key, matching what decoding looks for, or the unrecognized raw string.
        (value.variant?.key ?: value.unrecognizedVariantName)?.also { encoder.encodeString(it) }
    }
}
