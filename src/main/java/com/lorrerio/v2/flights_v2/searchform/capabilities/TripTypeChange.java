package com.lorrerio.v2.flights_v2.searchform.capabilities;

/**
 * Trip type requested through FlightSearchFormApi.setTripType.
 */
public enum TripTypeChange {
    OneWay,
    RoundTrip,
    MultiCity
}
