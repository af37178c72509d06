package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

/**
 * Its Wifi constant is distinct from FlightAmenityType.Wifi despite the shared name.
 */
public enum FlightAmenityVariants$WifiVariant implements FlightAmenityVariant {
        Chance,
Netflix,SmartphoneDataRoam,Wifi
}
