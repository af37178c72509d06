/*
 * Enum constants for four cabin classes, declared in order from Economy to First.
 */
package com.lorrerio.v2.flightsv3.presentation.common.models;

public enum FlightClass {
    Economy,
    EconomyPremium,
    Business,
    First
}
