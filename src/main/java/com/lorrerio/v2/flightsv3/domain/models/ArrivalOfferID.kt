/*
 * Wraps a raw string for type safety; unlike the other IDs, it accepts blank values.
 */
package com.lorrerio.v2.flightsv3.domain.models

@JvmInline
value class ArrivalOfferID(val value: String)
