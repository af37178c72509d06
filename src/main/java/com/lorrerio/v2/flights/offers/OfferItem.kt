/*
 * Declares an empty sealed base type whose subclasses must share this package and module.
 */
package com.lorrerio.v2.flights.offers

sealed class OfferItem
