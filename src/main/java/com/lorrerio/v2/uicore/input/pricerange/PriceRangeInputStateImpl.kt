/*
 * Exposes the shared price values as two text-input states: minInput reads and writes fromValue,
 * maxInput reads and writes toValue, so edits flow straight back into the shared values state. The
 * enabled flags are fixed at construction.
 */
package com.lorrerio.v2.uicore.input.pricerange

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

internal class PriceRangeInputStateImpl(
    val valuesState: PriceRangeValuesState,
    private val fromEnabled: Boolean,
    private val toEnabled: Boolean,
) : PriceRangeInputState {
    /**
     * derivedStateOf rebuilds this object only when valuesState.toValue changes, because
     * isToEnabled is a plain property that Compose does not track.
     */
    override val maxInput: PriceInputState by derivedStateOf {
        PriceInputStateImpl(
            value = valuesState.toValue,
            enabled = isToEnabled,
            onValueChanged = { valuesState.toValue = it },
        )
    }
    override val minInput: PriceInputState by derivedStateOf {
        PriceInputStateImpl(
            value = valuesState.fromValue,
            enabled = isFromEnabled,
            onValueChanged = { valuesState.fromValue = it },
        )
    }

    val isFromEnabled: Boolean get() = fromEnabled
    val isToEnabled: Boolean get() = toEnabled
}

fun createPriceRangeInputState(
    valuesState: PriceRangeValuesState,
    fromEnabled: Boolean,
    toEnabled: Boolean,
): PriceRangeInputState =
    PriceRangeInputStateImpl(
        valuesState = valuesState,
        fromEnabled = fromEnabled,
        toEnabled = toEnabled
    )
