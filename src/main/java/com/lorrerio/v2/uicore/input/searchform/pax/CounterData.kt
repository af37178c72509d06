package com.lorrerio.v2.uicore.input.searchform.pax

/**
 * No range check, so a negative count is accepted. Two instances are equal only when count and
 * both flags all match.
 */
data class CounterData(
    val count: Int,
    val isIncrementEnabled: Boolean,
    val isDecrementEnabled: Boolean
)
