/*
 * Ticket change and ticket cancellation, each either unavailable, charged a fee, or included in
 * the price.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.amenity;

public enum Type {
    TicketChangeNotAvailable,
    TicketChangeFee,
    TicketChangeInPrice,
    TicketCancellationNotAvailable,
    TicketCancellationFee,
    TicketCancellationInPrice
}
