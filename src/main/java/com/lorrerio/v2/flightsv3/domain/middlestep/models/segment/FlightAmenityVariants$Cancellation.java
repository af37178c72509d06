package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

/**
 * Unrelated to the Cancellation constant in summary.amenity.Type; the two are not interchangeable.
 */
public enum FlightAmenityVariants$Cancellation implements FlightAmenityVariant {
        RefundForFee,
        NonRefundable,
        FullRefund
}
