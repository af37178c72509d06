/*
 * Converts a presentation sorting option type into the domain SortingType of the same name, and
 * returns null for null input or for any constant it does not match.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.mappers;

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingType;
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOption;

public final class SortingTypeToDomainMapper {


    public final SortingType mapToDomain(final SortingOption.Type type) {
        SortingType sortingType;

        // This check must come before the switch, because switching on a null enum reference
        // throws NullPointerException.
        if (type == null) {
            return null;
        }

        switch (type) {
            case Price:
                sortingType = SortingType.Price;
                break;
            case Duration:
                sortingType = SortingType.Duration;
                break;
            case Score:
                sortingType = SortingType.Score;
                break;
            // Reached by any constant other than Price, Duration or Score, so callers get null;
            // Duration, for example, maps to SortingType.Duration.
            default:
                sortingType = null;
        }
        return sortingType;
    }
}
