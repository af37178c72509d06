/*
 * Compose controls for a filter section: an icon button that forwards clicks, and a tri-state
 * checkbox that reflects a section's selection state. The checkbox turns the caller's
 * SectionSelectionState into a checkbox state and reports each tap as a single boolean request.
 * The caller must update the state it passes back in, since the checkbox keeps none of its own.
 */
package com.lorrerio.v2.uicoreandroid.filters

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.state.ToggleableState

@Composable
fun SectionSelectionButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    imageVector: ImageVector,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        interactionSource = source,
        modifier = modifier,
    ) {
        Icon(imageVector = imageVector, contentDescription = "Pick option")
    }
}

@Composable
fun SectionSelectAllCheckbox(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    sectionSelectionState: SectionSelectionState,
    onAllSelectionChange: (allSelected: Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every SectionSelectionState value is listed, so adding a new value forces this mapping
        // to be updated.
        val toggleableState = when (sectionSelectionState) {
            SectionSelectionState.AllSelected -> ToggleableState.On
            SectionSelectionState.AllUnselected -> ToggleableState.Off
            SectionSelectionState.PartiallySelected -> ToggleableState.Indeterminate
        }

        TriStateCheckbox(
            state = toggleableState,
            onClick = remember(toggleableState, onAllSelectionChange) {
                {
                    when (toggleableState) {
                        // A partially selected section is cleared rather than filled, so the same
                        // tap from On or Indeterminate always requests false.
                        ToggleableState.Indeterminate,
                        ToggleableState.On,
                        -> onAllSelectionChange(false)
                        ToggleableState.Off -> onAllSelectionChange(true)
                    }
                }
            },
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colors.primary,
            ),
            interactionSource = source,
        )
    }
}
