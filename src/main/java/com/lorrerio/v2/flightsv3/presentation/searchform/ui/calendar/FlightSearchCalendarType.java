/*
 * Two calendar modes for a flight search: OneWay and RoundTrip.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui.calendar;

public enum FlightSearchCalendarType {
    OneWay,
    RoundTrip
}
