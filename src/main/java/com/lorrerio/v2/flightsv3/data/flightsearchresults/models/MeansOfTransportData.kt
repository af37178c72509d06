/*
 * A transport type with its resolved carrier names, where a name may be empty, and an icon host.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models

data class MeansOfTransportData(val type: String,
                                val names: List<String>,
                                val iconHost: String)
