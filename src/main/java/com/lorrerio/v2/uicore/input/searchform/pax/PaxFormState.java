package com.lorrerio.v2.uicore.input.searchform.pax;

import java.util.List;

/**
 * setCount is the only mutator; values are read through the inherited getCounters().
 */
public interface PaxFormState extends PaxFormCountersValuesState {

	void setCount(Counter counter, int count);

	PaxFormDescriptions getDescriptions();

	List<CountersError> getErrors();

	List<Counter> getVisibleCounters();
}
