/*
 * Draws one checkbox filter row, plus a placeholder row of the same shape, both as extensions on
 * FiltersScope. In Option the checkbox does not hold its own state: the caller passes checked,
 * gets the new value through selectionChange, and must pass that value back for the box to change.
 * The column around the row and the checkbox share one interaction source, so a tap anywhere in
 * the option acts like a tap on the box. OptionPlaceholder shows fixed sample text under
 * placeholderShimmer and cannot be toggled.
 */
package com.lorrerio.v2.uicoreandroid.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.uicoreandroid.placeholderShimmer

@Composable
fun FiltersScope.Option(
    modifier: Modifier = Modifier,
    name: String,
    enabled: Boolean = true,
    trailingText: String? = null,
    description: String? = null,
    checked: Boolean,
    selectionChange: (Boolean) -> Unit,
) {
    // Remembered so the same source survives recomposition; the column and the checkbox both use
    // it, so a press on the column drives the checkbox's press state.
    val source = remember { MutableInteractionSource() }

    // A tap reports the negation of checked, so checked = false calls selectionChange(true); with
    // enabled false the tap does nothing, and indication = null keeps the column from showing its
    // own ripple.
    Column(
        modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = ButtonDefaults.MinHeight)
            .clickable(
                interactionSource = source,
                enabled = enabled,
                indication = null,
                onClick = { selectionChange(!checked) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                modifier = Modifier
                    .padding(end = 7.dp),
                checked = checked,
                enabled = enabled,
                interactionSource = source,
                onCheckedChange = selectionChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.primary
                )
            )

            // The name fades to ContentAlpha.disabled only when disabled, while trailingText stays
            // at 0.6 alpha either way.
            Text(
                text = name,
                color = LocalContentColor.current.copy(
                    alpha = if (enabled) 1f else ContentAlpha.disabled
                )
            )

            if(trailingText != null) {
                // The weighted spacer pushes trailingText to the far end of the row.
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = trailingText,
                    color = LocalContentColor.current.copy(
                        alpha = 0.6f
                    )
                )
            }
        }

        // The description sits below the row but still inside the clickable column, so tapping it
        // also toggles the option.
        if(description != null)
            Text(text = description)
    }
}

@Composable
fun FiltersScope.OptionPlaceholder(
    modifier: Modifier = Modifier,
    showDescription: Boolean = false
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Unchecked, disabled and given an empty callback, so the placeholder can never change.
    Checkbox(
        modifier = Modifier
            .padding(end = 7.dp)
            .placeholderShimmer(visible = true),
        checked = false,
        enabled = false,
        onCheckedChange = { }
    )

    Text(
        text = "Some option",
        modifier = Modifier
            .placeholderShimmer(visible = true)
    )

    Spacer(modifier = Modifier.weight(1f))

    Text(
        text = "Option text",
        modifier = Modifier
            .placeholderShimmer(visible = true)
    )
}.also {
    // Row returns Unit, so this runs after the row is drawn and places the description text beside
    // it in the caller's layout, not inside the row.
    if (showDescription)
        Text(
            text = "Some description",
            modifier = Modifier
                .placeholderShimmer(visible = true)
        )
}
