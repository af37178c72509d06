/*
 * Does nothing when invoked, filling a slot that requires a no-argument callback.
 */
package com.lorrerio.v2.flights.offers

private object AttributesItemNoOp : () -> Unit {
    override fun invoke() {}
}
