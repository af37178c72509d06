/*
 * Keeps two read-only tables that map Endpoint values to host names, and serves lookups from the
 * default table.
 */
package com.lorrerio.v2.config.endpoint;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SpecificEndpoint {
    private static Map<Endpoint, String> blankDomains = createBlankDomains();
    private static Map<Endpoint, String> defaultDomains = createDefaultDomains();


    /**
     * Wrapped as unmodifiable, so the table stays as filled here; any later put on it throws
     * UnsupportedOperationException.
     */
    private static Map<Endpoint, String> createDefaultDomains() {
        final Map<Endpoint, String> defaultMap = new HashMap<>();
        defaultMap.put(Endpoint.MARKET_DOMAIN, "travelsite.example");
        defaultMap.put(Endpoint.CONFIG, "travelsite.example");
        defaultMap.put(Endpoint.AIRLINE_LOGOS, "www.travelsite.example");
        defaultMap.put(Endpoint.PATALYST, "travelsite.example");
        defaultMap.put(Endpoint.DEALS_PROMOTED, "travelsite-pl.example");
        defaultMap.put(Endpoint.HOTELS_DETAILS_V2, "hotelsapi.travelsite.example");
        return Collections.unmodifiableMap(defaultMap);
    }

    private static Map<Endpoint, String> createBlankDomains() {
        final Map<Endpoint, String> blankMap = new HashMap<>();
        blankMap.put(Endpoint.MARKET_DOMAIN, "");
        return Collections.unmodifiableMap(blankMap);
    }

    /**
     * Only the six endpoints put into the default table have a host. Any other Endpoint, or a null
     * argument, returns null, because HashMap.get yields null for absent keys.
     */
    public static String getDomain(Endpoint endpoint) {
        return defaultDomains.get(endpoint);
    }
}
