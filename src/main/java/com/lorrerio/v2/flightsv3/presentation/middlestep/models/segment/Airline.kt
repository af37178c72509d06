/*
 * Immutable airline display data with code and name; the logo URL may be null.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment

data class Airline(
    val code: String,
    val name: String,
    val logoUrl: String?
)
