/*
 * Two amenity kinds; code using this and the baggage Type together needs qualified names.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity;

public enum Type {
	Change,
	Cancellation
}
