/*
 * Represents a price as an amount, a currency code and preformatted text. Equality covers all
 * three fields, while ordering looks at the amount alone.
 */
package com.lorrerio.v2.flights_v2.capabilities

class Price(val amount: Double, val currencyCode: String, val formattedPrice: String): Comparable<Price> {

    /**
     * Order is reversed: the larger amount compares as smaller, so an ascending sort puts 200.0
     * before 100.0. Currency is ignored, so compareTo can return 0 for prices that are not equal.
     */
    override fun compareTo(other: Price): Int = other.amount.compareTo(this.amount)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Price) return false

        if (amount != other.amount) return false
        if (currencyCode != other.currencyCode) return false
        if (formattedPrice != other.formattedPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + formattedPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "Price(amount=$amount, currencyCode=$currencyCode, formattedPrice=$formattedPrice)"
    }
}
