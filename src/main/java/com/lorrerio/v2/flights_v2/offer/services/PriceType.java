/*
 * Lists three price kinds. Each carries a fixed integer code, returned by getCode. The codes 0, 5
 * and 15 are not consecutive.
 */
package com.lorrerio.v2.flights_v2.offer.services;

enum PriceType {
    TotalPrice(0),
    BaseProviderPriceWithMarginWithoutTransactionFee(5),

    TotalProviderPriceWithMarginWithoutTransactionFee(15),
    ;

    private final int code;
    PriceType(final int code) {
        this.code = code;
    }

    public final int getCode() {
       return code;
    }
}
