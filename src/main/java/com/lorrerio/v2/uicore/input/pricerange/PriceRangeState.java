package com.lorrerio.v2.uicore.input.pricerange;

import kotlin.ranges.ClosedRange;

/**
 * getRange is closed, so both of its endpoints lie inside the range.
 */
public interface PriceRangeState {
	ClosedRange<Float> getRange();

	int getStepCount();

	PriceRangeHistogramState getHistogram();

	PriceRangeInputState getInput();

	PriceRangeSliderState getSlider();

	boolean isEnabled();
}
