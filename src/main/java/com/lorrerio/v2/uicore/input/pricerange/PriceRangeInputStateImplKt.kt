package com.lorrerio.v2.uicore.input.pricerange

/**
 * Both enabled flags stay fixed for the whole life of the returned state.
 */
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
