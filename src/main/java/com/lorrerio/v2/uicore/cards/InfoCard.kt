/*
 * Lays out a full-width card that can be tapped anywhere. A fixed 40 dp box centres the given
 * icon, and a column beside it puts the title above a dimmer description.
 */
package com.lorrerio.v2.uicore.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.uicore.theme.getDisabledContentColor

/** A card with an icon, a title and a description; tapping it calls onActionClicked. */
@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    title: String,
    description: String,
    onActionClicked: () -> Unit,
) {
    // The caller's modifier comes before clickable, so any padding it adds lies outside the tap
    // area.
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = onActionClicked)) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The fixed box keeps titles aligned across cards, whatever the icon's size.
            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) { icon() }
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Text(title, style = MaterialTheme.typography.subtitle1)
                // The description uses the theme's disabled content colour so it reads weaker than
                // the title.
                Text(description, color = MaterialTheme.colors.getDisabledContentColor(), style = MaterialTheme.typography.body2)
            }
        }
    }
}
