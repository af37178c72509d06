/*
 * Pairs an optional multi-line setting with the airline filter; deselectAll transforms both parts,
 * and a null noMultiLines stays null.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

data class Airlines(val noMultiLines: NoMultiLines?,
                    val airlineCodes: AirlineCodes) {

    fun deselectAll(): Airlines =
        copy(noMultiLines = noMultiLines?.withoutMultiLines(), airlineCodes = airlineCodes.deselectAll())
}
