/*
 * Filter kinds; MultiSelect is the only constant, so its ordinal is always zero.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models;

public enum FilterType {
    MultiSelect
}
