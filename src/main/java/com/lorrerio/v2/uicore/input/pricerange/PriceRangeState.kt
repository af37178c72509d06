package com.lorrerio.v2.uicore.input.pricerange

/**
 * range is closed, so both of its endpoints lie inside the range.
 */
interface PriceRangeState {
    val range: ClosedRange<Float>
    val stepCount: Int
    val histogram: PriceRangeHistogramState
    val input: PriceRangeInputState
    val slider: PriceRangeSliderState
    val isEnabled: Boolean
}
