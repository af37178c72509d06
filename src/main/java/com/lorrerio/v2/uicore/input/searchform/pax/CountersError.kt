package com.lorrerio.v2.uicore.input.searchform.pax

/** One error of the pax form's counters, shown under the counters as [message]. */
data class CountersError(val message: String)
