package com.lorrerio.v2.flightsv3.presentation.middlestep.models

/** One end of a journey section: the city it starts or ends in. */
data class JourneyFrom(val city: CodeName)
