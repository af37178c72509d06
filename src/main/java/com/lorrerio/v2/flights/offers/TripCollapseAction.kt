/*
 * Turns an expanded-change callback into a no-argument action that always reports false, meaning
 * collapsed.
 */
package com.lorrerio.v2.flights.offers

private class TripCollapseAction(
    private val onExpandedChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onExpandedChange(false)
    }
}
