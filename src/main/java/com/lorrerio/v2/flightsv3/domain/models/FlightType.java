/*
 * Two trip kinds: OneWay has ordinal 0 and RoundTrip has ordinal 1.
 */
package com.lorrerio.v2.flightsv3.domain.models;

public enum FlightType {
    OneWay,
    RoundTrip
}
