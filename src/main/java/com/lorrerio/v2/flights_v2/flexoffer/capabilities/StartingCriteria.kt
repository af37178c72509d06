/*
 * Pairs a search criteria id with an unsigned range value.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

data class StartingCriteria(
    val searchCriteriaId: SearchCriteriaId,
    val range: UInt
)
