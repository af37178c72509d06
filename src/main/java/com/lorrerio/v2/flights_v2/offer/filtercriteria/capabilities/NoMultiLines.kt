/*
 * An immutable on/off filter: withoutMultiLines gives the same unselected copy as
 * withSelected(false).
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

data class NoMultiLines(val selected: Boolean) : Filter() {
    fun isSelected(): Boolean = selected

    fun isNotSelected(): Boolean = !selected

    fun withSelected(selected: Boolean): NoMultiLines = NoMultiLines(selected)

    fun withoutMultiLines(): NoMultiLines = NoMultiLines(false)
}
