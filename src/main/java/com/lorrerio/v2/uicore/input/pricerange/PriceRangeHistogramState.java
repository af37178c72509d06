package com.lorrerio.v2.uicore.input.pricerange;

import java.util.List;

/**
 * Entries come back as a List, so order and duplicates are kept.
 */
public interface PriceRangeHistogramState {
	List<PriceRangeHistogramEntry> getEntries();
}
