/*
 * Holds one query id in memory and throws on any read made before the first write.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.local

class QueryIDLocalDataSource {
    private var queryIdValue: String? = null

    var queryId: String
        get() = queryIdValue ?: throw IllegalArgumentException("Empty queryId. Obtain and save it first")
        set(value) { queryIdValue = value }
}
