package com.lorrerio.v2.uicore.input.pricerange

/**
 * possibleRanges must not be empty. Out-of-range from and to values are clamped to the full span.
 */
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
