/*
 * An offer request's outcome as a closed set: a ready offer, search criteria rejected with their
 * validation error, or still preparing.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria.ValidationError

sealed class OfferResult {
    data class Valid(val offer: Offer) : OfferResult()
    sealed class Invalid : OfferResult() {
        data class SearchCriteria(val error: ValidationError): Invalid()
    }
    object Preparing: OfferResult()
}
