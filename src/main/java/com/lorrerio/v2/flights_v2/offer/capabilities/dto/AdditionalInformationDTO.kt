/*
 * Pairs an information key with an integer severity in an offer response.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities.dto

data class AdditionalInformationDTO(
    val key: String,
    val severity: Int
)
