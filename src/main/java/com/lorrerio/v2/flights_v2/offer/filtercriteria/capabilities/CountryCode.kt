/*
 * Inline wrapper for a country code string, with an empty companion.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

@JvmInline
value class CountryCode(val value: String){
    companion object;
}
