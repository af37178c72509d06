package com.lorrerio.v2.config.endpoint;

/**
 * The endpoints SpecificEndpoint holds a domain for.
 */
public enum Endpoint {
    MARKET_DOMAIN,
    CONFIG,
    AIRLINE_LOGOS,
    PATALYST,
    DEALS_PROMOTED,
    HOTELS_DETAILS_V2
}
