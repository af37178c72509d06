/*
 * Describes slider state over a list of price ranges, mapping the selection onto range indices.
 */
package com.lorrerio.v2.uicore.input.pricerange

interface PriceRangeSliderState {
    var isReleased: Boolean
    val selectedRange: ClosedRange<Float>
    val selectedIndices: IntRange
        get() {
            // Each end takes the first range containing it, or -1 if none does. With ranges 0..10
            // and 10..20, a selection of 10..15 gives 0..1.
            val firstIndex = ranges.indexOfFirst { it.contains(selectedRange.start) }
            val lastIndex = ranges.indexOfFirst { it.contains(selectedRange.endInclusive) }

            return IntRange(firstIndex, lastIndex)
        }
    val ranges: List<ClosedRange<Float>>

    fun updateRange(range: ClosedRange<Float>)
}
