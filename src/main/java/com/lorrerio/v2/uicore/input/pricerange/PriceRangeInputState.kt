/*
 * The price range's two text fields, one for minimum, one for maximum.
 */
package com.lorrerio.v2.uicore.input.pricerange

interface PriceRangeInputState {
    val maxInput: PriceInputState
    val minInput: PriceInputState
}
