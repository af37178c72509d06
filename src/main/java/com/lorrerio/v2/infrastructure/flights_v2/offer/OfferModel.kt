/*
 * Maps the infrastructure offer model onto the domain Offer. It copies each field one to one and
 * rewraps the dictionary's airline-name keys as AirlineCode values.
 */
package com.lorrerio.v2.infrastructure.flights_v2.offer

import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.Offer
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCode
import kotlinx.datetime.LocalDateTime

internal data class OfferModel(
    val id: String,
    private val numberOfAllTrips: Int,
    val isMoreResultsAvailable: Boolean,
    val expirationDate: LocalDateTime,
    val dictionary: DictionaryModel
) {
    /**
     * The private numberOfAllTrips can be read only through the Offer this builds, while the
     * airline names are kept unchanged.
     */
    fun toOffer() = Offer(
        id = id,
        numberOfAllTrips = numberOfAllTrips,
        isMoreResultsAvailable = isMoreResultsAvailable,
        expirationDate = expirationDate,
        dictionary = Dictionary(dictionary.airlineNames.mapKeys { (code, _) -> AirlineCode(code) })
    )
}
