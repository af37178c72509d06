/*
 * Package-private singleton that implements the empty FiltersScope interface; INSTANCE is its only
 * object.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.filters;

final class FiltersScopeInstance implements FiltersScope {

    public static final FiltersScopeInstance INSTANCE = new FiltersScopeInstance();

    private FiltersScopeInstance() {
    }
}
