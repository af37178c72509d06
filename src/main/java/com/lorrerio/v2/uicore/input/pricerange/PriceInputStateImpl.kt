/*
 * Keeps a price field's typed text apart from its committed value, both held in Compose state so
 * readers recompose on change. While enabled, text returns whatever was typed; while disabled it
 * shows the committed value as a whole number. Turning editing off parses the typed text and, when
 * it parses, reports it through onValueChanged, stores it and rewrites the text.
 */
package com.lorrerio.v2.uicore.input.pricerange

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

internal class PriceInputStateImpl(
    value: Float,
    enabled: Boolean,
    val onValueChanged: (Float) -> Unit
) : PriceInputState {
    private val storedValueState = mutableStateOf(value)
    private val enabledState = mutableStateOf(enabled)
    private val textState = mutableStateOf(storedValue.toInt().toString())

    private val finalValueState = derivedStateOf {
        storedValue
    }

    /**
     * Accepts an optional sign, digits and an optional fraction, so "12.5" gives 12.5f while "12."
     * or "1e3" give null.
     */
    private fun parseValue(text: String): Float? =
        Regex("^[-+]?\\d+(\\.\\d+)?$").find(text)?.value?.toFloat()

    @set:JvmName("setEnabledValue")
    private var enabled: Boolean
        get() = enabledState.value
        set(value) {
            enabledState.value = value
        }

    private var textValue: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    private var storedValue: Float
        get() = storedValueState.value
        set(value) {
            storedValueState.value = value
        }

    val finalValue get() = finalValueState.value

    override val text: String
        get() =
            if(enabled) textValue else finalValue.toInt().toString()

    private fun commitText() {
        parseValue(text)?.let{
            onValueChanged(it)
            storedValue = it
            textValue = it.toInt().toString()
        }
    }

    // Leaving the edit mode commits the typed text as the new value
    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            // This must run before the flag changes, because text returns the typed value only
            // while enabled; text that fails to parse is left uncommitted.
            commitText()
        }
        this.enabled = enabled
    }

    override fun setText(text: String) {
        textValue = text
    }
}
