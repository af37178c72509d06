/*
 * Supplies a label and sub-label text for each Counter key through a map.
 */
package com.lorrerio.v2.uicore.input.searchform.pax

interface PaxFormDescriptions {
    data class CounterDescriptions(
        val label: String,
        val subLabel: String
    )

    val counterDescriptions: Map<Counter, CounterDescriptions>
}
