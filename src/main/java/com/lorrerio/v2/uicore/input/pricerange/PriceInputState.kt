/*
 * One price text field's state: its text, with setters for text and enablement.
 */
package com.lorrerio.v2.uicore.input.pricerange

interface PriceInputState {
    val text: String

    fun setText(text: String)

    fun setEnabled(enabled: Boolean)
}
