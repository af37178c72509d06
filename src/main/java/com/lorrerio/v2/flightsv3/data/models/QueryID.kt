/*
 * Holds a query id together with its expiry, both kept as plain strings.
 */
package com.lorrerio.v2.flightsv3.data.models

data class QueryID(
    val value: String,
    val expiresAt: String,
)
