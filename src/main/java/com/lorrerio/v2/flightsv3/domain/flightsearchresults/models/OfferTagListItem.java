/*
 * Four offer tags; valueOf matches only these exact, case-sensitive constant names.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models;

public enum OfferTagListItem {
    Best,
    Fastest,
    Cheapest,
    NearbyLocation
}
