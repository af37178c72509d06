/*
 * Holds the airline filter as a list of codes, each with a name and a selected flag. Every change
 * returns a new AirlineCodes and leaves the original unchanged.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

data class AirlineCodes(val codes: List<Code>): Filter() {
    data class Code(val key: AirlineCode,
                    val selected: Boolean,
                    val name: String)

    fun withCodes(codes: List<Code>) = AirlineCodes(codes)

    /**
     * Codes not in the set become unselected, so the set replaces the current selection.
     */
    fun selectCodes(selectedAirlineCodes: Set<AirlineCode>): AirlineCodes =
        codes.map { code ->
            val isSelected = code.key in selectedAirlineCodes
            Code(code.key, isSelected, code.name)
        }.run(::withCodes)

    /**
     * Throws NoSuchElementException when no code in the list matches.
     */
    fun isSelected(airlineCode: AirlineCode): Boolean =
        codes.first { it.key == airlineCode }.selected

    fun deselectAll(): AirlineCodes = codes
        .map { it.copy(selected = false) }
        .run(::withCodes)

    fun noneSelected(): Boolean = codes.none { it.selected }
}
