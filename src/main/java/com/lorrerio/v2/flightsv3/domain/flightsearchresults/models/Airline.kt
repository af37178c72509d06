package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

/** An airline of a result: its code and name. */
data class Airline(val code: String, val name: String)
