/*
 * Four classes declared from First down to Economy; ordinals follow that order.
 */
package com.lorrerio.v2.flightsv3.domain.models;

public enum FlightClass {
   First,
   Business,
   EconomyPremium,
   Economy
}
