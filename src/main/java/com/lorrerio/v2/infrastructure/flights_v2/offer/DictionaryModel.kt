package com.lorrerio.v2.infrastructure.flights_v2.offer

data class DictionaryModel(val airlineNames: Map<String, String>) {
    /**
     * For a shared airline code the argument's name wins, e.g. {"LO" to "A"} + {"LO" to "B"} gives
     * "B".
     */
    fun merge(model: DictionaryModel): DictionaryModel = copy(airlineNames = airlineNames + model.airlineNames)
}
