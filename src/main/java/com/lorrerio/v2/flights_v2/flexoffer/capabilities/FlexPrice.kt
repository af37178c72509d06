/*
 * Holds the price for one date: either a known numeric amount or none.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

sealed class FlexPrice {
    object Unavailable : FlexPrice()

    data class Available(val priceAmount: Double): FlexPrice()
}
