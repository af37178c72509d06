package com.lorrerio.v2.uicore.input.pricedetails

/**
 *
 * Interface representing the state of a price details component
 *
 * This interface is used to define the core structure for [PriceDetails] composable
 *
 * Implementations of this interface provide the data for a
 * price details component
 * */
interface PriceDetailsState {
    /**
     * Shown below the divider in [PriceDetails], after all items.
     */
    val header: ItemsDescriptions
    /**
     * Drawn in list order; an empty list leaves only the divider and header.
     */
    val items: List<ItemsDescriptions>

    /**
     * A data class representing a label-value pair for an item description
     * */
    data class ItemsDescriptions(val label: String, val value: String)
}
