/*
 * Draws a bordered, clickable search-form row with an icon, a dimmed label and the current value.
 * While the placeholder shows, the row is masked and clicks are disabled.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.placeholder
import com.lorrerio.v2.commonUi.theme.eskyShapes
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme

/**
 * A read-only field of the search form: icon, label and the current value; a tap opens the place
 * where the value is picked.
 */
@Composable
fun FormField(
    modifier: Modifier = Modifier,
    label: String,
    value: String?,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    showPlaceholder: Boolean = false,
) {
    // Modifier order matters here: clickable comes before padding, so a tap anywhere inside the
    // border, the 12dp padding included, fires onClick.
    Row(
        modifier
            .fillMaxWidth()
            .placeholder(showPlaceholder, eskyShapes.placeholderShape)
            .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.2f), eskyShapes.medium)
            .clickable(enabled = !showPlaceholder, onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Spacer(Modifier.width(12.dp))
        Column {
            // The label uses onSurface at 60% alpha, lighter than the value but darker than the
            // 20% border.
            Text(label, style = DesignSystemTheme.typography.caption, color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f))
            // A null value renders as an empty line under the label.
            Text(value.orEmpty(), style = DesignSystemTheme.typography.body1)
        }
    }
}
