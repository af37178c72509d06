/*
 * Converts an amenity type between a bare JSON string and SegmentAmenityTypeInfo. A string that
 * matches no AmenityType key is kept as raw text rather than failing decoding. Decoding and
 * encoding use the same key field, so a known value is written back as the string it was read
 * from.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.serializer

import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.AmenityType
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.SegmentAmenityTypeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SegmentAmenityTypeInfoSerializer : KSerializer<SegmentAmenityTypeInfo> {
    override fun deserialize(decoder: Decoder): SegmentAmenityTypeInfo {
        val type = decoder.decodeString()
        // find returns the first enum whose key equals the string. When no key matches, the type
        // is null and the raw string is kept as the unrecognized name.
        return AmenityType.values().find { it.key == type }?.run { SegmentAmenityTypeInfo(this) }
            ?: SegmentAmenityTypeInfo(null, type)
    }

    /**
     * A primitive string descriptor makes formats treat the value as a single string, not an
     * object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("type", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SegmentAmenityTypeInfo) {
        // Writes the enum key, matching what decoding looks for, or the unrecognized raw string.
        (value.type?.key ?: value.unrecognizedTypeName)?.also { encoder.encodeString(it) }
    }
}
