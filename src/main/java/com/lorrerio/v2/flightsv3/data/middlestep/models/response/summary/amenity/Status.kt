/*
 * Amenity status values, matched on the wire by their exact constant names.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.summary.amenity

import kotlinx.serialization.Serializable

@Serializable
enum class Status {
    NotAvailable, Fee, InPrice
}
