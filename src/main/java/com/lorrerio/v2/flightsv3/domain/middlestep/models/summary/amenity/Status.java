/*
 * Three amenity states; unlike the baggage Status, this one includes NotAvailable.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.amenity;

public enum Status {
	NotAvailable,
	Fee,
	InPrice
}
