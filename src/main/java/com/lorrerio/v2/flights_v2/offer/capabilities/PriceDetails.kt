package com.lorrerio.v2.flights_v2.offer.capabilities

import com.lorrerio.core.domain.ValueObject
import com.lorrerio.v2.flights_v2.capabilities.Price

/**
 * transactionFee is the only mutable price; extraFee, discount and totalPrice may be null.
 */
class PriceDetails(
    val tripPrice: Price,
    var transactionFee: Price,
    val extraFee: Price?,
    val discount: Price?,
    val totalPrice: Price?,
    val isRefundable: Boolean,
    val isChangeable: Boolean,
    val isInsured: Boolean,
    val isSeatSelectable: Boolean,
) : ValueObject()
