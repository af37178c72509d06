package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

/**
 * valueOf is case-sensitive, so LiveTV must be matched with that exact casing.
 */
public enum FlightAmenityVariants$Entertainment implements FlightAmenityVariant {
        LiveTV,
Loop,OnDemand,Overhead,PreDownload,Setback,Streaming,Tablet 
}
