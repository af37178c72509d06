/*
 * Personal item, carry-on and checked baggage, each either included in the price or charged a fee.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.summary.baggage;

public enum Type {
    PersonalItemInPrice,
    PersonalItemFee,
    CarryOnBaggageInPrice,
    CarryOnBaggageFee,
    CheckedBaggageInPrice,
    CheckedBaggageFee
}
