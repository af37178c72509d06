/*
 * Four sheet kinds for the results screen: Sorting, FlightClass, Passengers and Calendar.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models;

public enum FormType {
    Sorting,
    FlightClass,
    Passengers,
    Calendar
}
