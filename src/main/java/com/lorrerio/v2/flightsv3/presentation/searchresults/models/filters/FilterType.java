/*
 * Filter kinds; MultiSelect is the only one declared.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters;

public enum FilterType {
    MultiSelect,
}
