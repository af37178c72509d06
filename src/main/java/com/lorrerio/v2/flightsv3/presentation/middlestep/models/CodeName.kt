/*
 * Pairs a code with a display name; Stay uses it for its city.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models

data class CodeName(
    val code: String,
    val name: String,
)
