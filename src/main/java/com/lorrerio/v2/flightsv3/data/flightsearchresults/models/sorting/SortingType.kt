package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.sorting

/** The results' order; the name is what the server is sent. */
enum class SortingType {
    Price,
    Duration,
    Score
}
