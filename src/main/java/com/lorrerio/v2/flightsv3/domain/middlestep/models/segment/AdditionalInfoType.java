/*
 * Single-constant enum; valueOf accepts only the exact spelling SelfSubmissionOfBagage.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

public enum AdditionalInfoType {
    SelfSubmissionOfBagage	
}
