/*
 * Draws two numeric text fields for the low and high ends of a price range, split by a short
 * divider, each bound to its own PriceInputState taken from PriceRangeInputState. The focus-aware
 * PriceInput overload attaches a FocusRequester and reports focus changes to the state, then hands
 * off to the overload that builds the OutlinedTextField. Edits flow back through setText, and the
 * keyboard action runs the default Done behaviour before the caller's onDone, which here clears
 * focus. While loading is true, both fields and the divider show a shimmering placeholder.
 */
package com.lorrerio.v2.uicore.input.pricerange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.uicore.theme.EskyColor
import com.lorrerio.v2.uicore.theme.textFieldColors
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * The new modifiers are chained after the caller's, so a weight from the Row is kept; setEnabled
 * gets true when the field gains focus and false when it loses it.
 */
@Composable
private fun PriceInput(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    label: String,
    state: PriceInputState,
    onDone: () -> Unit,
    loading: Boolean = false,
) {
    PriceInput(
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { state.setEnabled(it.isFocused) },
        label = label,
        state = state,
        onDone = onDone,
        loading = loading
    )
}

@Composable
private fun PriceInput(
    modifier: Modifier = Modifier,
    label: String,
    state: PriceInputState,
    onDone: () -> Unit,
    loading: Boolean = false,
) {
    // The field shows state.text and sends every edit to setText, so it displays only what the
    // state keeps. onAny catches any IME action, and with only Done offered, confirming runs the
    // default Done handling first and then onDone.
    OutlinedTextField(
        value = state.text,
        onValueChange = state::setText,
        modifier = modifier
            .placeholder(
                visible = loading,
                highlight = PlaceholderHighlight.shimmer(),
            ),
        label = {
            Text(text = label)
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onAny = {
                defaultKeyboardAction(ImeAction.Done)
                onDone()
            }
        ),
        singleLine = true,
        colors = textFieldColors(),
    )
}

@Composable
fun PriceRangeInput(
    modifier: Modifier = Modifier,
    fromLabel: String,
    toLabel: String,
    loading: Boolean = false,
    state: PriceRangeInputState,
) {
    // remember keeps one FocusRequester per field across recompositions, so each field stays tied
    // to the same requester.
    val fromFocusRequester = remember { FocusRequester() }
    val toFocusRequester = remember { FocusRequester() }
    // clearFocus(true) forces focus off, which fires onFocusChanged with isFocused false and so
    // calls setEnabled(false).
    val focusManager = LocalFocusManager.current

    // Both fields take weight 1f, so they split equally the width left after the divider.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PriceInput(
            modifier = Modifier.weight(1f),
            focusRequester = fromFocusRequester,
            label = fromLabel,
            state = state.minInput,
            loading = loading,
            onDone = { focusManager.clearFocus(true) },
        )
        // The divider takes 48dp across (16dp padding, 16dp line, 16dp padding) and is pushed down
        // 8dp.
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)
                .width(16.dp)
                .placeholder(
                    visible = loading,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
            color = EskyColor.dividerColor()
        )
        // Mirrors the min field but binds maxInput.
        PriceInput(
            modifier = Modifier.weight(1f),
            focusRequester = toFocusRequester,
            label = toLabel,
            state = state.maxInput,
            loading = loading,
            onDone = { focusManager.clearFocus(true) },
        )
    }
}
