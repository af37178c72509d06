/*
 * Search query identifier with an expiry value and a validity flag, carried by each Page.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging

data class QueryID(
    val value: String,
    val expiresAt: String,
    val isValid: Boolean,
)
