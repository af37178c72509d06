/*
 * Builds a slider state that reads and writes the given shared values state.
 */
package com.lorrerio.v2.uicore.input.pricerange

fun createPriceRangeSliderState(valuesState: PriceRangeValuesState): PriceRangeSliderState =
    PriceRangeSliderStateImpl(valuesState)
