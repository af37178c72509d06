/*
 * Renders the filter panel's list. FiltersContainer runs its content inside the single
 * FiltersScopeInstance.INSTANCE, which provides the scope FiltersList needs as its receiver.
 * FiltersList walks each group, then each filter in it, then each value, and draws one Option per
 * value. A tap changes no state here. It builds a copy of the filter with the tapped value's
 * isSelected changed and passes that copy to onFilterUpdate. The shown selection therefore changes
 * only when the caller supplies new filters.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.designsystem.theme.DesignSystemColors
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filter
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filters
import com.lorrerio.v2.flightsv3.presentation.searchresults.res.getNotificationInfoString
import com.lorrerio.v2.flightsv3.presentation.searchresults.res.getTitleString
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.filters.option.Option
import kotlinx.collections.immutable.toImmutableList

/** Gives the filter parts their scope. */
@Composable
fun FiltersContainer(content: @Composable FiltersScope.() -> Unit) = FiltersScopeInstance.INSTANCE.content()

/**
 * Every filter group with its filters and their values as options; a group with a notification
 * shows it above its filters while filtersInfoVisible. Each tap sends the filter with the value
 * toggled.
 */
@Composable
fun FiltersScope.FiltersList(
    filters: Filters?,
    onFilterUpdate: (Filter) -> Unit,
    onFiltersInfoClose: () -> Unit,
    filtersInfoVisible: Boolean,
) {
    // When filters or its group list is null, nothing is drawn.
    filters?.filterGroups?.forEach { group ->
        Column(Modifier.fillMaxWidth().padding(top = 16.dp).testTag("FilterGroup_${group.id}")) {
            // The group title is looked up by the group id.
            Text(getTitleString(group.id), Modifier.padding(horizontal = 16.dp), style = DesignSystemTheme.typography.textStyles.textMDSemiBold)
            // The notification shows only when a string exists for this group id and
            // filtersInfoVisible is true. Its close button only calls onFiltersInfoClose, and the
            // row stays until the caller passes false.
            getNotificationInfoString(group.id)?.takeIf { filtersInfoVisible }?.let { info ->
                Row(
                    Modifier.fillMaxWidth().padding(16.dp).background(DesignSystemColors.infoBackground).testTag("FiltersNotification"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(info, Modifier.weight(1f).padding(12.dp), style = DesignSystemTheme.typography.body)
                    IconButton(onClick = onFiltersInfoClose) { Icon(Icons.Filled.Close, contentDescription = null) }
                }
            }
            // A heading per filter appears only when the group holds more than one filter. A lone
            // filter relies on the group title.
            group.filters.forEach { filter ->
                if (group.filters.size > 1) {
                    // The label is used only when hasLabel is true and the label is non-null.
                    // Otherwise the title string for the filter id is shown, and values below
                    // follow the same rule.
                    Text(
                        filter.label?.takeIf { filter.hasLabel } ?: getTitleString(filter.id),
                        Modifier.padding(start = 16.dp, top = 8.dp),
                        style = DesignSystemTheme.typography.bodyMedium,
                    )
                }
                // The option's label is the value's minimum price text, or none when that price is
                // null.
                filter.values.forEach { value ->
                    Option(
                        modifier = Modifier.testTag("FilterOption_${value.id}"),
                        name = value.label?.takeIf { value.hasLabel } ?: getTitleString(value.id),
                        enabled = value.isEnabled,
                        label = value.formattedMinPrice?.priceWithCurrency,
                        selected = value.isSelected,
                        selectionChange = { selected ->
                            onFilterUpdate(
                                filter.copy(values = filter.values.map {
                                    // Values are matched by id, so if two values share an id, both
                                    // take the new selection.
                                    if (it.id == value.id) it.copy(isSelected = selected) else it
                                }.toImmutableList())
                            )
                        },
                    )
                }
            }
            // A divider closes each group, including the last.
            Divider(Modifier.padding(top = 8.dp), color = DesignSystemColors.gray05)
        }
    }
}
