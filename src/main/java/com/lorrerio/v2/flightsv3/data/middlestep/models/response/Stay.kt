/*
 * Serializable stay of some nights in a city given as CodeName.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response

import com.lorrerio.v2.flightsv3.data.middlestep.models.CodeName
import kotlinx.serialization.Serializable

@Serializable
data class Stay(
    val nights: Int,
    val city: CodeName
)
