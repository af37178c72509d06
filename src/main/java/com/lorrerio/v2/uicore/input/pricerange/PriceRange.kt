/*
 * Pairs a closed float price interval with an integer volume; fromRange copies another range's
 * bounds and adds the given volume.
 */
package com.lorrerio.v2.uicore.input.pricerange

data class PriceRange(
    private val from: Float,
    private val to: Float,
    private val volume: Int,
) : ClosedRange<Float> {

    override val start: Float = from

    override val endInclusive: Float = to

    fun getVolume(): Int = volume

    companion object {
        fun fromRange(range: ClosedRange<Float>, value: Int) =
            PriceRange(range.start, range.endInclusive, value)
    }
}
