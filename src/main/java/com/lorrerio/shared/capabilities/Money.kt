package com.lorrerio.shared.capabilities

/**
 * An amount of money in one currency.
 */
data class Money(val amount: Double, val currencyCode: String)
