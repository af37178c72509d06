/*
 * Does nothing when invoked, for slots that need a no-argument callback.
 */
package com.lorrerio.v2.flights.offers

private object TripNoOp : () -> Unit {
    override fun invoke() {}
}
