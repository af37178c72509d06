/*
 * One search leg: kotlinx.serialization writes the origin and destination under the keys from and
 * to, and the date unchanged.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Leg(
    @SerialName("from")
    val flyingFrom: String,

    @SerialName("to")
    val flyingTo: String,

    val date: String
)
