/*
 * Lists the selectable cabin classes, and defaultClass() returns Eco.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

enum class TripClass {
    Eco,
    EcoPremium,
    Business,
    First;

    companion object {
        fun defaultClass() = Eco
    }
}
