/*
 * Holds the from and to prices in Compose mutable state and clamps every write. Direct writes to
 * fromValue or toValue are limited by the other end. Writes through selectedRange clamp each end
 * only to the full span of possibleRanges.
 */
package com.lorrerio.v2.uicore.input.pricerange

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PriceRangeValuesStateImpl(
    fromValue: Float,
    toValue: Float,
    override val possibleRanges: List<PriceRange>,
) : PriceRangeValuesState {
    private val fromValueState = mutableStateOf(fromValue.coerceIn(fullRange))
    override var fromValue: Float
        get() = fromValueState.value
        set(value) {
            // From may not pass the current to value: with a full range of 0..100 and to at 40,
            // setting 60 stores 40.
            fromValueState.value = value.coerceIn(fromPossibleRangeState)
        }
    private val toValueState = mutableStateOf(toValue.coerceIn(fullRange))
    override var toValue: Float
        get() = toValueState.value
        set(value) {
            toValueState.value = value.coerceIn(toPossibleRangeState)
        }
    /**
     * These bounds recompute whenever the selection changes, because they read selectedRange.
     */
    private val fromPossibleRangeState: ClosedRange<Float> by derivedStateOf {
        fullRange.start..selectedRange.endInclusive
    }
    private val toPossibleRangeState: ClosedRange<Float> by derivedStateOf {
        selectedRange.start..fullRange.endInclusive
    }
    private val _currentRange by derivedStateOf { this.fromValue..this.toValue }
    override var selectedRange: ClosedRange<Float>
        get() = _currentRange
        set(value) {
            fromValueState.value = value.start.coerceIn(fullRange)
            toValueState.value = value.endInclusive.coerceIn(fullRange)
        }
    /**
     * The release flag starts true and is plain Compose state with no checks.
     */
    private val releasedState = mutableStateOf(true)
    override var isReleased: Boolean by releasedState
}

fun createPriceRangeValuesState(
    fromValue: Float,
    toValue: Float,
    possibleRanges: List<PriceRange>,
): PriceRangeValuesState =
    PriceRangeValuesStateImpl(
        fromValue = fromValue,
        toValue = toValue,
        possibleRanges = possibleRanges,
    )
