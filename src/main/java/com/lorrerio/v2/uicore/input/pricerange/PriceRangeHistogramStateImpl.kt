/*
 * Turns the possible price ranges and the current selection from PriceRangeValuesState into
 * histogram bars, each carrying its bucket's volume and whether it lies in the selection. The list
 * is built inside derivedStateOf, so reads of entries reuse it until snapshot state read during
 * the build changes.
 */
package com.lorrerio.v2.uicore.input.pricerange

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class PriceRangeHistogramStateImpl(
    private val valuesState: PriceRangeValuesState,
) : PriceRangeHistogramState {
    private val histogramEntries: State<List<PriceRangeHistogramEntry>> = derivedStateOf {
        val list = valuesState.possibleRanges
        val selectedRange = valuesState.selectedRange
        // Highlighting runs from the first to the last bucket holding either end of the selection,
        // so buckets between them count too: with buckets 0..10, 11..20, 21..30 and selection
        // 5..25, start is 0, end is 2 and all three are marked.
        val start = list.indexOfFirst {
            selectedRange.start in it
                    || selectedRange.endInclusive in it
        }
        val end = list.indexOfLast {
            selectedRange.start in it
                    || selectedRange.endInclusive in it
        }
        // If no bucket holds either end, both indices are -1, so no index falls in this range and
        // nothing is marked.
        val range = start..end

        list.mapIndexed { idx, priceRange ->
            PriceRangeHistogramEntry(idx in range, priceRange.getVolume())
        }
    }

    override val entries: List<PriceRangeHistogramEntry>
        get() = histogramEntries.value
}
