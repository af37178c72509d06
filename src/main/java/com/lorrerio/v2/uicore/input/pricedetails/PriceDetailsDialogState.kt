/*
 * The price details dialog's state: its title and the details shown.
 */
package com.lorrerio.v2.uicore.input.pricedetails

interface PriceDetailsDialogState {
    val title: String
    val state: PriceDetailsState
}
