/*
 * Three sort keys; reordering the constants changes their ordinal and compareTo results.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting;

public enum SortingType {
    Price,
    Duration,
    Score
}
