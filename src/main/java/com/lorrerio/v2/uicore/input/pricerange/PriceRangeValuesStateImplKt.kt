package com.lorrerio.v2.uicore.input.pricerange

/**
 * Throws on empty possibleRanges, because fullRange is computed during construction.
 */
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
