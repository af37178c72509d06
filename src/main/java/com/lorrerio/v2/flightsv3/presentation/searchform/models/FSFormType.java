/*
 * Lists two search-form kinds, FlightClass and Passengers.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.models;

public enum FSFormType {
    FlightClass,
    Passengers,
}
