package com.lorrerio.markets.capabilities

/**
 * The partner code a market reports to the app's servers.
 */
data class PartnerCode(val value: String)
