package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

/**
 * PersonalItem here is separate from FlightAmenityType.PersonalItem and baggage Type.PersonalItem.
 */
public enum FlightAmenityVariants$TypeVariant implements FlightAmenityVariant {
PersonalItem,OnePersonalItem
}
