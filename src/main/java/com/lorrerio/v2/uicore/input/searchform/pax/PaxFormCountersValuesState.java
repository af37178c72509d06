package com.lorrerio.v2.uicore.input.searchform.pax;

import java.util.Map;

/**
 * Map keys are unique, so each Counter has at most one CounterData.
 */
public interface PaxFormCountersValuesState {

	Map<Counter, CounterData> getCounters();
}
