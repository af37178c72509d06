/*
 * The histogram's bars, one entry each, flagged active and carrying a volume.
 */
package com.lorrerio.v2.uicore.input.pricerange

interface PriceRangeHistogramState {
    val entries: List<PriceRangeHistogramEntry>
}
