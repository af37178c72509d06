/*
 * Singleton that exposes the FlightSearchForm singleton through a getter, so callers reach it as
 * FlightsV3NavParams.INSTANCE.getFlightSearchForm().
 */
package com.lorrerio.v2.flightsv3.presentation.navigation;

import com.lorrerio.v2.flightsv3.presentation.searchform.navigation.FlightSearchForm;

public final class FlightsV3NavParams {

    public static final FlightsV3NavParams INSTANCE = new FlightsV3NavParams();

    /**
     * Set once when the class initializes and final, so every call returns the same
     * FlightSearchForm.INSTANCE.
     */
    private static final FlightSearchForm flightSearchForm = FlightSearchForm.INSTANCE;

    private FlightsV3NavParams() {
    }

    public final FlightSearchForm getFlightSearchForm() {
        return flightSearchForm;
    }
}
