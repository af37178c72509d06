package com.lorrerio.v2.uicore.input.pricerange

/**
 * The isActive argument comes first, before volume. Two entries are equal only when both
 * isActive and volume match.
 */
data class PriceRangeHistogramEntry(val isActive: Boolean, val volume: Int)
