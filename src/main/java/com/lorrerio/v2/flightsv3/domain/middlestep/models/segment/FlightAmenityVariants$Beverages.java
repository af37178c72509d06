package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

/**
 * Combined offerings are their own constants, not sets of the single ones.
 */
public enum FlightAmenityVariants$Beverages implements FlightAmenityVariant {
		Alcoholic,
        AlcoholicAndNonAlcoholic,
        NonAlcoholic,
        PremiumAlcoholic
    }
