package com.lorrerio.markets.capabilities

import java.util.Locale

/**
 * One market: its key, its region code (see config/RegionCodes), its partner code and its locale.
 */
data class Market(
    val key: String,
    val region: String,
    val partnerCode: PartnerCode,
    val locale: Locale
)
