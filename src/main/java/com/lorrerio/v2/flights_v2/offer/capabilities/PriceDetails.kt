/*
 * A trip's price parts plus flags for fare conditions and for which price details to present.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

import com.lorrerio.core.domain.ValueObject
import com.lorrerio.v2.flights_v2.capabilities.Price

/**
 * This is a plain class, not a data class. Optional prices default to null and every flag defaults
 * to false, so callers must pass at least tripPrice, transactionFee and totalPrice; totalPrice has
 * no default even though it is nullable.
 */
class PriceDetails(
    val tripPrice: Price,
    var transactionFee: Price,
    val extraFee: Price? = null,
    val discount: Price? = null,
    val totalPrice: Price?,
    val isRefundable: Boolean = false,
    val isChangeable: Boolean = false,
    val isInsured: Boolean = false,
    val isSeatSelectable: Boolean = false,
    val totalTransactionFee: Price? = null,
    val totalBaseFare: Price? = null,
    val isPricePerPax: Boolean = false,
    val isTotalPrice: Boolean = false,
    val shouldPresentPriceDetails: Boolean = false,
    val shouldPresentTransactionFee: Boolean = false,
) : ValueObject()
