/*
 * Seven amenity kinds; each constant's name is the string name() returns and valueOf expects.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

public enum FlightAmenityType {
    Power,
Beverages,
Wifi,
Entertainment,
FreshFood,
Cancellation,
 PersonalItem
}
