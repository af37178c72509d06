/*
 * Carries one portion of an offer's results with its items, a further-results flag, traffic rule
 * identity, pricing mode, notices, dictionary and expiry time.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities.dto

import kotlinx.datetime.LocalDateTime

data class OfferResponseDTO(
    val offerId: String,
    val portion: Int,
    val items: List<OfferResponseItemDTO>,
    val isMoreResultsAvailable: Boolean,
    val airTrafficRuleId: String,
    val airTrafficRuleVersion: String,
    val isPricePerPax: Boolean,
    val priceType: Int,
    val additionalInformation: List<AdditionalInformationDTO>?, // nullable
    val dictionary: DictionaryDTO,
    val expirationDate: LocalDateTime,
    val configuration: Configuration
)
