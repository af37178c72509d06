/*
 * Holds airline names keyed by the string value of each Dictionary key. Merging two models joins
 * their maps, and the argument's name wins when both hold the same code.
 */
package com.lorrerio.v2.infrastructure.flights_v2.offer

import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary

data class DictionaryModel(val airlineNames: Map<String, String>) {
    fun merge(model: DictionaryModel): DictionaryModel = copy(airlineNames = airlineNames + model.airlineNames)
}

fun Dictionary.toDictionaryModel(): DictionaryModel =
    DictionaryModel(this.airlineNames.mapKeys { it.key.value })
