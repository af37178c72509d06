/*
 * Pairs a code with its display name; Stay uses it for its city.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models

data class CodeName(
    val code: String,
    val name: String
)
