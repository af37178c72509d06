/*
 * Shows a banner made of a 40 dp icon slot, a grey description, a right-aligned row of borderless
 * buttons with one button per action, and a divider below. Clicking a button passes its Action
 * back through onActionSelected. The Action's key becomes the test tag of the button text, and its
 * description is shown in upper case.
 */
package com.lorrerio.v2.uicore.banners

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrerio.v2.uicore.theme.getDisabledContentColor

@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    description: String,
    actions: List<InfoBanner.Action>,
    onActionSelected: (InfoBanner.Action) -> Unit
) {
    Surface {
        Column(modifier = modifier) {
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 24.dp,
                    end = 8.dp, bottom = 8.dp)
            ) {
                Box(modifier = Modifier.size(40.dp)) {
                    icon()
                }
                Column() {
                    // fillMaxWidth lets the text take the width left after the icon box, and the
                    // baseline padding leaves 20 dp below the last line's baseline.
                    Text(
                        text = description,
                        modifier = Modifier
                            .padding(start = 16.dp, end = 8.dp)
                            .paddingFromBaseline(bottom = 20.dp)
                            .fillMaxWidth(),
                        style = TextStyle(
                            color = MaterialTheme.colors.getDisabledContentColor(),
                            lineHeight = 20.sp
                        )
                    )
                    // wrapContentWidth with align End pushes the buttons to the right edge. An
                    // empty action list leaves the row empty.
                    Row(modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.End)) {
                        // Each click lambda captures its own action, so the callback receives
                        // exactly the Action that was clicked. A null border removes the outline.
                        actions.forEach { action ->
                            OutlinedButton(
                                onClick = { onActionSelected(action) },
                                border = null,
                            ) {
                                Text(
                                    modifier = Modifier.semantics {
                                        // Duplicate keys would give several buttons the same tag.
                                        testTag = action.key
                                    },
                                    text = action.description.uppercase()
                                )
                            }
                        }
                    }
                }
            }
            Divider()
        }
    }
}

/**
 * Holds no state and serves only as a namespace for Action.
 */
class InfoBanner {
  /**
   * key is used only as the test tag, and description is the label shown on the button.
   */
  data class Action(
    val key: String,
    val description: String
  )
}
