/*
 * Singleton holding two fixed navigation route strings, read through getters; the form route is
 * the base route "flightsV3" with "/FlightSearchForm" appended.
 */
package com.lorrerio.v2.flightsv3.presentation.navigation;

public final class DebugModeIntentArg {

    public static final DebugModeIntentArg INSTANCE = new DebugModeIntentArg();

    private static final String flightSearchFormRoute = "flightsV3/FlightSearchForm";

    private static final String flightsV3Route = "flightsV3";

    private DebugModeIntentArg() {
    }

    public final String getFlightsV3Route() {
        return flightsV3Route;
    }

    public final String getFlightSearchFormRoute() {
        return flightSearchFormRoute;
    }
}
