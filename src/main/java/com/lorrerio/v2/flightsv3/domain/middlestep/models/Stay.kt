/*
 * A stay of a number of nights in a city given as a CodeName.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models

data class Stay(
    val nights: Int,
    val city: CodeName
)
