package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

/** An airline of a result, by its code. */
data class Airline(val code: String)
