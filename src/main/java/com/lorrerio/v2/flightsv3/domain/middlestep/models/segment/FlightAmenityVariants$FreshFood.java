package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

/**
 * Declaration order sets ordinal(); appending keeps existing ordinals stable.
 */
public enum FlightAmenityVariants$FreshFood implements FlightAmenityVariant {
                        LightMeal,
Meal,PremiumMeal,PremiumSnack,Snack

        
}
