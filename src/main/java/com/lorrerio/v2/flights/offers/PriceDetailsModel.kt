/*
 * Value holder for a trip's prices, plus the flags that choose how those prices are shown.
 */
package com.lorrerio.v2.flights.offers

import com.lorrerio.v2.flights_v2.capabilities.Price

data class PriceDetailsModel(
    val tripPrice: Price,
    var transactionFee: Price,
    val totalTransactionFee: Price? = null,
    val totalBaseFare: Price? = null,
    val totalPrice: Price? = null,
    val isPricePerPerson: Boolean,
    val isTotalPrice: Boolean,
    val shouldPresentTransactionFee: Boolean,
    val shouldPresentPriceDetails: Boolean
)
