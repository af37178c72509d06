/*
 * Declares the shared, mutable price selection and the list of ranges it may span.
 */
package com.lorrerio.v2.uicore.input.pricerange

interface PriceRangeValuesState {
    var fromValue: Float
    var toValue: Float
    var selectedRange: ClosedRange<Float>
    var isReleased: Boolean
    val possibleRanges: List<PriceRange>

    val fullRange: ClosedRange<Float>
        get() {
            // This is recomputed on every read, and minOf throws on an empty possibleRanges list.
            val start = possibleRanges.minOf { it.start }
            val endInclusive = possibleRanges.maxOf { it.endInclusive }

            return start..endInclusive
        }
}
