package com.lorrerio.v2.uicore.input.pricerange;

/**
 * Text can be read and written, but enabled can only be set.
 */
public interface PriceInputState {
	String getText();

	void setText(String text);

	void setEnabled(boolean enabled);
}
