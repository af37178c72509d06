/*
 * Sealed set of aircraft traits, each subtype holding one raw string exposed through the shared
 * value property.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

sealed class Attribute {
    abstract val value: String

    data class Turboprop(override val value: String): Attribute()
    data class Jet(override val value: String): Attribute()
    data class SeatsConfiguration(override val value: String): Attribute()
    data class WideBody(override val value: String): Attribute()
}
