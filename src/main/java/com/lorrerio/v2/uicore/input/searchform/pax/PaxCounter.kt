/*
 * Draws one counter row: a label and dimmed sub-label on the left, and on the right a decrement
 * button, the current value and an increment button. The row keeps no state of its own. The caller
 * supplies the value and both enabled flags, and each button reports through the single onChange
 * callback, so the number shown changes only when the caller passes a new value.
 */
package com.lorrerio.v2.uicore.input.searchform.pax

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.uicore.buttons.DecrementButton
import com.lorrerio.v2.uicore.buttons.IncrementButton

@Composable
fun PaxCounter(
    modifier: Modifier = Modifier,
    label: String,
    subLabel: String,
    value: Int,
    incrementEnabled: Boolean,
    decrementEnabled: Boolean,
    onChange: (increment: Boolean) -> Unit
) {
    // SpaceBetween pushes the text column and the button group to opposite edges of whatever width
    // the modifier gives.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = label,
                style = MaterialTheme.typography.subtitle1
            )
            Text(
                text = subLabel,
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                style = MaterialTheme.typography.body2
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // The value's bounds are not checked here; whether a press is allowed depends only on
            // the flags the caller computes.
            DecrementButton(
                enabled = decrementEnabled,
                onClick = { onChange(false) }
            )
            // The fixed 48dp width stops the buttons from shifting when the number gains a digit,
            // for example going from 9 to 10.
            Text(
                text = value.toString(),
                modifier = Modifier.width(48.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
            )
            // This button sends true and the decrement button sends false, so onChange tells them
            // apart by that flag alone.
            IncrementButton(
                enabled = incrementEnabled,
                onClick = { onChange(true) }
            )
        }
    }
}
