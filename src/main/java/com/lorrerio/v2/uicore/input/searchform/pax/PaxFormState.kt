package com.lorrerio.v2.uicore.input.searchform.pax

/**
 * setCount is the only mutator; values are read through the inherited counters.
 */
interface PaxFormState : PaxFormCountersValuesState {
    fun setCount(counter: Counter, count: Int)
    val descriptions: PaxFormDescriptions
    val errors: List<CountersError>
    val visibleCounters: List<Counter>
}
