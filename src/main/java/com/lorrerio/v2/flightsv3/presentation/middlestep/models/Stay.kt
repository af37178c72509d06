/*
 * A stay attached to a journey section: a number of nights and the city as a CodeName.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models

data class Stay(
    val nights: Int,
    val city: CodeName,
)
