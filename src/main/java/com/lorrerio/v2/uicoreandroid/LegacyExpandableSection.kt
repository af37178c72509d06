/*
 * Renders a collapsible section: a clickable header with a title, an optional rotating icon and
 * rows of text and image descriptions, above content that animates in and out. ExpandableSection
 * composes Header and the content area, and both read the same ExpandableSectionState. Header
 * toggles the state's expanded flag on click and reports the result through onExpandedChange,
 * while the content's visibility follows that flag. While isLoading is true, the header and
 * description rows draw shimmer placeholders and clicks are disabled. ExpandableSectionPlaceholder
 * reuses the same layout with a shimmer box as its content.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.lorrerio.v2.uicore.theme.EskyColor
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * If no state is passed, a remembered default is used: expanded, with an empty title and no
 * descriptions, and it persists across recompositions. Passing a state in lets the caller read or
 * change the flag from outside.
 */
@Composable
fun ExpandableSection(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    state: ExpandableSectionState = rememberExpandableSectionState(),
    isLoading: Boolean = false,
    onExpandedChange: (Boolean) -> Unit = {},
    content: @Composable () -> Unit
) {
    Surface {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .testTag("ExpandableSection"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(
                state = state,
                painter = painter,
                isLoading = isLoading,
                onExpandedChange = onExpandedChange
            )
            // While loading, the content is always shown so its placeholder is visible
            AnimatedVisibility(
                visible = isLoading || state.isExpanded,
                modifier = Modifier
                    .padding(16.dp, 2.dp, 16.dp, 16.dp)
                    .fillMaxWidth()
            ) {
                content()
            }
        }
    }
}

/**
 * With the default content, the box is always 60dp tall; when isLoading is false the shimmer is
 * not drawn and the box stays as empty space. The painter is null, so the header draws no icon,
 * and no state is passed, so a fresh expanded default state is remembered.
 */
@Composable
fun ExpandableSectionPlaceholder(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    content: @Composable () -> Unit = {
        Box(
            Modifier
                .fillMaxWidth()
                .placeholder(
                    visible = isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                )
                .height(60.dp)
        )
    }
) {
    ExpandableSection(
        modifier = modifier,
        painter = null,
        isLoading = isLoading,
        content = content
    )
}

/**
 * This is not composable, so a state can be built outside composition, and each call returns a new
 * instance.
 */
fun createExpandableSectionState(
    headerText: String,
    description: List<List<Description>>,
    expanded: Boolean
): ExpandableSectionState = ExpandableSectionStateImpl(headerText, description, expanded)

/**
 * remember has no keys, so the arguments only count on the first composition; later calls with
 * other headerText, description or expanded values keep the first state object.
 */
@Composable
fun rememberExpandableSectionState(
    headerText: String = "",
    description: List<List<Description>> = emptyList(),
    expanded: Boolean = true,
): ExpandableSectionState = remember {
    createExpandableSectionState(headerText, description, expanded)
}

@Composable
private fun Header(
    state: ExpandableSectionState,
    painter: Painter?,
    isLoading: Boolean,
    onExpandedChange: (Boolean) -> Unit
) {
    // The target is 180 degrees when expanded and 0 when collapsed, animated over 1000 ms; if the
    // flag flips mid-animation, the angle heads to the new target from its current value.
    val rotation = animateFloatAsState(
        targetValue = if (state.isExpanded) 180f else 0f,
        animationSpec = tween(1000)
    )
    // One interaction source and a bounded ripple serve the whole header Column, so a tap anywhere
    // on it shows the ripple within the header's bounds.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(bounded = true)

    // Keyed on state and onExpandedChange, so the header Column and the IconButton share one
    // lambda that is rebuilt only when either key changes. The callback gets isExpanded as read
    // after setExpanded, whatever the state reports at that point.
    val onClick = remember(state, onExpandedChange) {
        {
            state.setExpanded(!state.isExpanded)
            onExpandedChange(state.isExpanded)
        }
    }
    // Both a loading state and a blank title (empty or whitespace) show the literal "Placeholder".
    // While loading, the shimmer hides it but it still gives the placeholder a text-sized width;
    // otherwise the word is drawn as ordinary text.
    val title = if (isLoading || state.title.isBlank()) "Placeholder" else state.title

    // Clicks are disabled while loading, so the section cannot be toggled while the shimmer is
    // showing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource,
                indication,
                enabled = !isLoading,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(8.dp)
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    color = MaterialTheme.colors.getHeaderTextColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp
                )
                // This runs the same onClick as the header. When painter is null the 20dp button
                // is empty but can still be clicked once loading ends.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.CenterEnd)
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .width(20.dp),
                    enabled = !isLoading,
                ) {
                    if (painter != null) {
                        Icon(
                            painter = painter,
                            contentDescription = "",
                            modifier = Modifier.rotate(rotation.value)
                        )
                    }
                }
            }
            // Each inner list becomes one Row with its items in order, and an empty outer list
            // draws no rows. The rows are shown whether the section is expanded or collapsed.
            for(row in state.description) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    for(description in row) {
                        // Text items are drawn at 12sp. Image items are loaded by Coil from their
                        // url at a height of 17dp. Both kinds get 6dp end padding to separate
                        // neighbours in a row.
                        when (description) {
                            is Description.Text -> {
                                Text(
                                    text = description.text,
                                    modifier = Modifier
                                        .padding(end = 6.dp),
                                    color = MaterialTheme.colors.getDescriptionTextColor(),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    letterSpacing = 0.sp
                                )
                            }
                            is Description.Image -> {
                                val modifier = Modifier
                                    .height(17.dp)
                                    .padding(end = 6.dp)
                                Image(
                                    painter = rememberImagePainter(description.url),
                                    contentDescription = "",
                                    modifier = modifier
                                )
                            }
                        }
                    }
                }
            }
            // An 8dp gap is added below the rows only when the section is collapsed and has
            // descriptions. For example, collapsed with one row adds the gap, while expanded or
            // with no rows adds none.
            if (!state.isExpanded && !state.description.isEmpty())
                Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
        }
    }
}

/**
 * Light themes use EskyColor.primaryText, dark themes onSurface. The only caller invokes this on
 * MaterialTheme.colors, so the receiver and the palette read inside are the same.
 */
@Composable
private fun Colors.getHeaderTextColor() =
    if (isLight) EskyColor.primaryText else MaterialTheme.colors.onSurface

/**
 * This mirrors the header colour choice but uses EskyColor.secondaryText for light themes; dark
 * themes still get onSurface, so in dark mode the title and description colours match.
 */
@Composable
private fun Colors.getDescriptionTextColor() =
    if (isLight) EskyColor.secondaryText else MaterialTheme.colors.onSurface
