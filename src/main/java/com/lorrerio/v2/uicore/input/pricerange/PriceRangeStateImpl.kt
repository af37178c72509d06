/*
 * Combines histogram, slider and text-input states that all share one values state. A change made
 * through any of them therefore shows in the others and in the derived range, enabled flag and
 * step count. createPriceRangeState builds the values state first and then wraps it.
 */
package com.lorrerio.v2.uicore.input.pricerange

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

internal class PriceRangeStateImpl(
    valuesState: PriceRangeValuesState
) : PriceRangeState {
    private val histogramState = PriceRangeHistogramStateImpl(valuesState)
    private val sliderState = createPriceRangeSliderState(valuesState)
    /**
     * Both text inputs are always built disabled here.
     */
    private val inputState = createPriceRangeInputState(
        valuesState = valuesState,
        fromEnabled = false,
        toEnabled = false,
    )
    override val range: ClosedRange<Float> by derivedStateOf { valuesState.selectedRange }
    /**
     * Enabled follows the release flag of the shared values.
     */
    override val isEnabled: Boolean by derivedStateOf { valuesState.isReleased }
    override val stepCount: Int by derivedStateOf { valuesState.possibleRanges.size }

    override val histogram get() = histogramState
    override val input get() = inputState
    override val slider get() = sliderState
}

fun createPriceRangeState(
    possibleRanges: List<PriceRange>,
    fromValue: Float,
    toValue: Float,
): PriceRangeState {
    val state = createPriceRangeValuesState(
        possibleRanges = possibleRanges,
        fromValue = fromValue,
        toValue = toValue,
    )
    return PriceRangeStateImpl(valuesState = state)
}
