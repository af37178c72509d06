package com.lorrerio.v2.uicore.input.pricerange

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

internal class PriceRangeInputStateImpl(
    val valuesState: PriceRangeValuesState,
    private val fromEnabled: Boolean,
    private val toEnabled: Boolean,
) : PriceRangeInputState {
    /**
     * Rebuilt when toValue changes. Edits go through the setter's clamp, so "to" never drops below
     * "from".
     */
    override val to: PriceInputState by derivedStateOf {
        PriceInputStateImpl(
            value = valuesState.toValue,
            enabled = isToEnabled,
            onValueChange = { valuesState.toValue = it },
        )
    }
    override val from: PriceInputState by derivedStateOf {
        PriceInputStateImpl(
            value = valuesState.fromValue,
            enabled = isFromEnabled,
            onValueChange = { valuesState.fromValue = it },
        )
    }

    /**
     * Fixed at construction. These flags are not observable state.
     */
    val isFromEnabled: Boolean get() = fromEnabled
    val isToEnabled: Boolean get() = toEnabled
}
