/*
 * Builds a filter panel from composables that all take FiltersScope as receiver, so sections and
 * subsections can only be placed inside Filters or inside one another. Filters runs the caller's
 * content on FiltersScopeInstance. Section and SectionPlaceholder wrap their content in
 * ExpandableSection. The three SubSection overloads all lead to the icon-based one, which draws a
 * bold header row above an indented column of children. The select-all variant makes the whole
 * subsection clickable and shares its interaction source with the checkbox. The clearable variant
 * shows either a clear button or a spacer of the same size.
 */
package com.lorrerio.v2.uicoreandroid.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.uicoreandroid.ExpandableSection
import com.lorrerio.v2.uicoreandroid.placeholderShimmer

@Composable
fun Filters(content: @Composable FiltersScope.() -> Unit) {
    // FiltersScopeInstance is passed as the receiver, so content composes directly here with no
    // wrapping layout.
    FiltersScopeInstance.content()
}

@Composable
fun FiltersScope.Section(
    modifier: Modifier = Modifier,
    headerText: String,
    expanded: Boolean,
    onExpandToggle: () -> Unit,
    content: @Composable FiltersScope.() -> Unit
) {
    ExpandableSection(
        modifier = modifier,
        title = headerText,
        isExpanded = expanded,
        onExpandToggle = onExpandToggle,
    ) {
        content()
    }
}

@Composable
fun FiltersScope.SectionPlaceholder(
    modifier: Modifier = Modifier,
    content: @Composable FiltersScope.() -> Unit
) {
    // Title, expansion and toggle are all fixed, so tapping the placeholder header changes nothing
    // and its content always shows in the loading state.
    ExpandableSection(
        modifier = modifier,
        title = "Header text",
        isExpanded = true,
        isLoading = true,
        onExpandToggle = { },
    ) {
        content()
    }
}

@Composable
fun FiltersScope.SubSection(
    modifier: Modifier = Modifier,
    name: String,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    sectionSelectionState: SectionSelectionState,
    onAllSelectionChange: (Boolean) -> Unit,
    content: @Composable FiltersScope.() -> Unit
) {
    // Clicking a fully or partially selected section clears it, otherwise selects everything
    val onClick = remember(sectionSelectionState, onAllSelectionChange) {
        {
            // The lambda is keyed on both the state and the callback, so it is rebuilt only when
            // one of them changes. For example, a click on PartiallySelected sends false, and once
            // the caller reports AllUnselected, the next click sends true.
            when (sectionSelectionState) {
                SectionSelectionState.AllSelected -> onAllSelectionChange(false)
                SectionSelectionState.PartiallySelected -> onAllSelectionChange(false)
                SectionSelectionState.AllUnselected -> onAllSelectionChange(true)
            }
        }
    }
    // The row's clickable has no indication and gets the same interactionSource as the checkbox,
    // so the row draws no ripple of its own and its presses are shared with the checkbox.
    SubSection(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        name = name,
        icon = {
            SectionSelectAllCheckbox(
                modifier = Modifier.padding(end = 4.dp),
                source = interactionSource,
                sectionSelectionState = sectionSelectionState,
                onAllSelectionChange = onAllSelectionChange
            )
        },
        iconFirst = true,
        content = content
    )
}

@Composable
fun FiltersScope.SubSection(
    modifier: Modifier = Modifier,
    name: String,
    icon: @Composable () -> Unit = { Spacer(modifier = Modifier.size(ButtonDefaults.IconSize)) },
    iconFirst: Boolean = false,
    content: @Composable FiltersScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth comes first, so the row keeps the full width and size effectively fixes
        // only the header height to the icon size.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .size(ButtonDefaults.IconSize),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // iconFirst puts the icon before the name, as in the checkbox variant, or after it, as
            // in the clearable variant and the default.
            if (iconFirst) {
                icon()
            }
            Text(
                text = name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            if (!iconFirst) {
                icon()
            }
        }
        // Children are indented 8.dp and spaced 8.dp apart, and they still run in FiltersScope, so
        // subsections can nest.
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

@Composable
fun FiltersScope.SubSection(
    modifier: Modifier = Modifier,
    name: String,
    clearable: Boolean,
    onClear: () -> Unit,
    content: @Composable FiltersScope.() -> Unit
) {
    SubSection(
        modifier = modifier,
        name = name,
        icon = {
            if (clearable) {
                SectionSelectionButton(
                    modifier = Modifier.padding(end = 4.dp),
                    imageVector = Icons.Filled.Clear,
                    onClick = onClear
                )
            } else {
                // The spacer matches IconSize, so the header keeps the same height and text
                // position whether or not the clear button is shown.
                Spacer(modifier = Modifier.size(ButtonDefaults.IconSize))
            }
        },
        iconFirst = false,
        content = content
    )
}

@Composable
fun FiltersScope.SubSectionPlaceholder(
    modifier: Modifier = Modifier,
    content: @Composable FiltersScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .size(ButtonDefaults.IconSize),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed text only gives the shimmer something to size against, because visible is
            // always true.
            Text(
                text = "Name",
                modifier = Modifier
                    .placeholderShimmer(visible = true),
                style = MaterialTheme.typography.body1
            )
        }
        // Content goes straight into the outer column, without the 8.dp indent or spacing that the
        // real SubSection applies.
        content()
    }
}
