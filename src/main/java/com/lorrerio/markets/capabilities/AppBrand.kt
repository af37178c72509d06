package com.lorrerio.markets.capabilities

/**
 * A brand of the app: its code, every market it serves, the market used by default and its
 * international markets.
 */
abstract class AppBrand(
    val code: String,
    val markets: Set<Market>,
    val defaultMarket: Market,
    val internationalMarkets: List<Market>
)
