/*
 * Two baggage price states, Fee and InPrice, with no NotAvailable constant.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.summary.baggage;

public enum Status {
	Fee,
	InPrice
}
