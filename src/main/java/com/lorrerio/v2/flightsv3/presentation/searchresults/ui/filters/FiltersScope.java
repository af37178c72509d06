/*
 * Marker interface with no members, implemented by FiltersScopeInstance.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.filters;

public interface FiltersScope {
}
