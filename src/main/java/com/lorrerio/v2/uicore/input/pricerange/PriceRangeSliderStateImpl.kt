/*
 * Adapts the shared values state to the slider. The release flag and range updates pass straight
 * through, and the selection is derived from fromValue and toValue.
 */
package com.lorrerio.v2.uicore.input.pricerange

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

class PriceRangeSliderStateImpl(
    val valuesState: PriceRangeValuesState,
) : PriceRangeSliderState {
    override var isReleased: Boolean
        get() = valuesState.isReleased
        set(value) {
            valuesState.isReleased = value
        }
    override val selectedRange: ClosedRange<Float> by derivedStateOf {
        valuesState.fromValue..valuesState.toValue
    }

    override fun updateRange(range: ClosedRange<Float>) {
        // This write goes through the selectedRange setter, which clamps each end to the full
        // range separately.
        valuesState.selectedRange = range
    }

    /**
     * The list is captured once, when the object is built.
     */
    override val ranges: List<ClosedRange<Float>> = valuesState.possibleRanges
}
