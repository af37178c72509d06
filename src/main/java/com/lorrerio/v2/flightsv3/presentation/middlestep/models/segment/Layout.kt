package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment

/** The aircraft's seat layout, e.g. "3-3". */
data class Layout(val type: String)
