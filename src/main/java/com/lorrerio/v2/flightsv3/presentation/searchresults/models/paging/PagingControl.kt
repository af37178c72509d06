/*
 * Paging state flags: isLoading and isLoaded always return opposite values of isPageLoading, and
 * hasMore negates isLastPage.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging

data class PagingControl(
    val isPageLoading: Boolean,
    val isFreshData: Boolean,
    val isLastPage: Boolean,
    val lastPageNumber: UInt?,
    val listPrefetchDistance: Int,
) {
    fun isLoading() = isPageLoading

    fun isLoaded() = !isPageLoading

    fun hasMore() = !isLastPage
}
