/*
 * Serializable pair of a code and a name; the endpoints of a journey use it for their city.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models

import kotlinx.serialization.Serializable

@Serializable
data class CodeName(
    val code: String,
    val name: String,
)
