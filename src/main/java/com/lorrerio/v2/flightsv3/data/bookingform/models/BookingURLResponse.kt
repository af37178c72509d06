/*
 * Deserializes the booking URL response, reading the URL from the JSON "href" field.
 */
package com.lorrerio.v2.flightsv3.data.bookingform.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingURLResponse(
    @SerialName("href")
    val url: String
)
