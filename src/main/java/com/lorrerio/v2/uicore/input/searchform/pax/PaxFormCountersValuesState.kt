/*
 * Each pax counter's count and whether it may currently go up or down.
 */
package com.lorrerio.v2.uicore.input.searchform.pax

interface PaxFormCountersValuesState {
    val counters: Map<Counter, CounterData>
}
