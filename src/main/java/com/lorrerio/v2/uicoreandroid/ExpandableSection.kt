/*
 * Renders a collapsible card: a Surface holding a clickable header (caller-supplied header slot,
 * bold title, rotating arrow icon and optional description rows) above a content slot shown
 * through AnimatedVisibility. ExpandableSection passes all its state down to the private Header,
 * which handles the toggle clicks, the arrow animation and the shimmer placeholders shown while
 * loading. The composables never change the expansion state themselves; they only call
 * onExpandToggle, so the caller must flip isExpanded for anything to open or close. Text colors
 * come from two helpers that pick a fixed theme color in light mode and onSurface otherwise.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.lorrerio.v2.uicore.theme.EskyColor
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * descriptions is a list of rows, and each inner list is laid out left to right in one Row;
 * isLoading both disables toggling and forces the content to be visible.
 */
@Composable
fun ExpandableSection(
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(R.drawable.ic_arrow_down_data),
    title:String = "",
    descriptions: List<List<Description>> = emptyList(),
    isExpanded: Boolean = true,
    isLoading: Boolean = false,
    onExpandToggle: () -> Unit,
    header: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    Surface(
        elevation = 1.dp
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .testTag("ExpandableSection")
        ) {
            Header(title, descriptions, isExpanded, painter, isLoading, header, onExpandToggle)
            // Loading overrides the expansion flag, so isLoading = true with isExpanded = false
            // still shows the content; once loading ends, isExpanded alone decides.
            AnimatedVisibility(
                visible = if (isLoading) true else isExpanded,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 2.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .fillMaxWidth()
            ) {
                content()
            }
        }
    }
}

@Composable
private fun Header(
    title: String = "",
    descriptions: List<List<Description>> = emptyList(),
    isExpanded: Boolean = true,
    painter: Painter?,
    isLoading: Boolean,
    header: @Composable () -> Unit,
    onToggle: () -> Unit
) {
    // The arrow target is 180 degrees when expanded and 0 when collapsed, so a toggle animates
    // half a turn over 1000 ms; reading rotation.value below recomposes the icon on each frame.
    val rotation = animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec = tween(
            durationMillis = 1000,
            easing = FastOutSlowInEasing
        )
    )

    // Remembered so the same interaction source, and the ripple state tied to it, survives
    // recomposition.
    val source = remember {
        MutableInteractionSource()
    }

    // The whole header area is the click target and is disabled while loading; the arrow button
    // below calls onToggle on its own as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = true),
                enabled = !isLoading,
                onClick = onToggle
            )

    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                header()
                // While loading, the literal "Placeholder" text only sizes the shimmer box; a
                // blank title also falls back to that text when not loading, but then it is shown
                // without shimmer.
                Text(
                    text = if (!isLoading && !title.isBlank()) title else "Placeholder",
                    modifier = Modifier
                        .padding(8.dp)
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    color = headerColor(MaterialTheme.colors),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle1
                )
                // The weighted spacer takes all leftover width, pushing the arrow button to the
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(
                    onClick = onToggle ,
                    modifier = Modifier
                        .padding(8.dp)
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .size(20.dp),
                    enabled = !isLoading
                ) {
                    // With a null painter the button stays clickable but draws nothing.
                    if (painter != null) {
                        Icon(
                            painter = painter,
                            contentDescription = "",
                            modifier = Modifier
                                .rotate(rotation.value)
                        )
                    }
                }
            }

            // The shimmer modifier sits on each whole row, so while loading every row is covered
            // as one block rather than per item.
            descriptions.forEach { row ->
                Row(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .placeholder(
                            visible = isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Items that are neither Description.Text nor Description.Image produce no
                    // output; each rendered item gets 6 dp of end padding to separate it from the
                    // next.
                    row.forEach { description ->
                        if(description is Description.Text){
                            Text(
                                text = description.text,
                                modifier = Modifier
                                    .padding(
                                        end = 6.dp
                                    ),
                                color = descriptionColor(MaterialTheme.colors),
                                style = MaterialTheme.typography.body2
                            )
                        }
                        else if(description is Description.Image){
                            // The image at description.url is loaded through the image loader from
                            // LocalImageLoader and drawn at a fixed 17 dp height, so width follows
                            // the image's aspect ratio.
                            Image(
                                painter = rememberImagePainter(data = description.url, LocalImageLoader.current),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(17.dp)
                                    .padding(
                                        end = 6.dp
                                    )
                            )
                        }
                    }

                }
            }
            // The 8 dp gap is added only when collapsed and at least one description row exists;
            // an empty descriptions list adds nothing.
            if (!isExpanded && descriptions.isNotEmpty()) Spacer(Modifier.fillMaxWidth().height(8.dp))
        }
    }
}

/**
 * The light check uses the passed colors, but the dark fallback reads MaterialTheme.colors
 * directly.
 */
@Composable
private fun headerColor(colors: Colors) =
    if (colors.isLight) EskyColor.titleText else MaterialTheme.colors.onSurface

@Composable
private fun descriptionColor(colors: Colors): Color {
    // Same light/dark rule as headerColor, with the description text color instead of the title
    // color.
    return if (colors.isLight) {
        EskyColor.descriptionText
    } else {
        MaterialTheme.colors.onSurface
    }
}
