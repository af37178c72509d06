/*
 * Lists the score, price and duration sorting options as rows in a bottom sheet, always in that
 * order. Each row shows a radio button from isSelected, the option's name, and its price and
 * duration. Tapping a row sends its type to onSortingOptionSelected. While options.isEnable is
 * false, no row reacts to taps.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.bottomsheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme
import com.lorrerio.v2.flightsv3.presentation.common.ui.text.getSortingName
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOption
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOptions

/** Best, cheapest and fastest, each with its price and duration; a tap picks one. */
@Composable
fun ColumnScope.SortingBottomSheet(
    options: SortingOptions,
    onSortingOptionSelected: (SortingOption.Type) -> Unit,
) {
    listOf(options.score, options.price, options.duration).forEach { option ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = options.isEnable) { onSortingOptionSelected(option.type) }
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .testTag("SortingOption_${option.type}"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onClick null the radio button takes no taps itself, so the row's clickable is
            // the only tap target.
            RadioButton(selected = option.isSelected, onClick = null)
            // weight(1f) makes the name fill the free space, which pushes the price and duration
            // text to the row's end.
            Text(option.type.getSortingName(), Modifier.padding(start = 8.dp).weight(1f), style = DesignSystemTheme.typography.body1)
            // Price and duration are separated by two spaces.
            Text("${option.price}  ${option.duration}", style = DesignSystemTheme.typography.caption)
        }
    }
}
