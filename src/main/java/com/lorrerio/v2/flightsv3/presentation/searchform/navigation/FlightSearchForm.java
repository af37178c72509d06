/*
 * Empty singleton whose private constructor leaves INSTANCE as the only object.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.navigation;

public final class FlightSearchForm {

    public static final FlightSearchForm INSTANCE = new FlightSearchForm();

    private FlightSearchForm() {
    }
}
