/*
 * Gives airport code strings their own type, apart from airline codes and plain strings.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

@JvmInline
value class AirportCode(val value: String) {
    companion object
}
