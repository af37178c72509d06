/*
 * Empty marker interface that declares no methods, so implementing it adds only a type.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

public interface FlightAmenityVariant {
}
