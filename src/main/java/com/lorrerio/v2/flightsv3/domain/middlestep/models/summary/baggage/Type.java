/*
 * Three baggage kinds; PersonalItem here is a different type from FlightAmenityType.PersonalItem.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage;

public enum Type {
	PersonalItem,
	CarryOnBaggage,
	CheckedBaggage
}
