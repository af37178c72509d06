package com.lorrerio.v2.uicore.input.pricerange;

/**
 * Holds one separate input for each bound, max and min.
 */
public interface PriceRangeInputState {
	PriceInputState getMaxInput();

	PriceInputState getMinInput();
}
