package com.lorrerio.v2.infrastructure.flights_v2.offer

import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary

/**
 * Keys become their value; if two keys share a value, the last one wins.
 */
fun Dictionary.toDictionaryModel(): DictionaryModel =
    DictionaryModel(this.airlineNames.mapKeys { it.key.value })
