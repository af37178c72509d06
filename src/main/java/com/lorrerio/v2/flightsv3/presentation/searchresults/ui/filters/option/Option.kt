/*
 * Draws a selectable row with a checkbox, text content, an optional subtitle, an optional count
 * and an optional caption label. The public Option converts its strings to AnnotatedString and
 * passes them down a chain: SelectableOptionWithInteraction builds the checkbox, OptionItem turns
 * a row click into a toggle, and OptionWithInteraction lays out the row. The checkbox and the row
 * share one remembered MutableInteractionSource. Neither the checkbox nor a row click keeps
 * selection state here; both report the new value through selectionChange, so the caller must pass
 * the updated value back as selected.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.filters.option

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.text.toAnnotatedString
import com.lorrerio.v2.designsystem.theme.DesignSystemColors
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme

/**
 * Entry point taking plain strings. Its default content shows name as text, dimmed when enabled is
 * false. subtitle and label are converted only when they are non-null, so a null still hides that
 * part further down.
 */
@Composable
fun Option(
    modifier: Modifier = Modifier,
    name: String,
    enabled: Boolean = true,
    subtitle: String? = null,
    count: Int? = null,
    content: @Composable () -> Unit = { TextOption(text = name, enabled = enabled) },
    label: String? = null,
    selected: Boolean,
    selectionChange: (Boolean) -> Unit,
) {
    SelectableOptionWithInteraction(
        modifier = modifier,
        title = name.toAnnotatedString(),
        enabled = enabled,
        subtitle = subtitle?.toAnnotatedString(),
        count = count,
        content = content,
        label = label?.toAnnotatedString(),
        selected = selected,
        selectionChange = selectionChange
    )
}

@Composable
private fun OptionItem(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    enabled: Boolean = true,
    subtitle: AnnotatedString? = null,
    label: AnnotatedString? = null,
    selected: Boolean,
    count: Int? = null,
    content: @Composable () -> Unit = { StyledTextOption(text = title, enabled = enabled) },
    selectionChange: (Boolean) -> Unit,
    leadingContent: @Composable () -> Unit,
    source: MutableInteractionSource
) {
    // Keyed on selected as well as selectionChange, so the lambda is rebuilt after every selection
    // change. A cached lambda would keep sending the value it first captured. Example: with
    // selected = false a click calls selectionChange(true), and once the caller recomposes with
    // true the next click sends false.
    val onClick = remember(selectionChange, selected) { { selectionChange(!selected) } }

    // trailingContent is left empty, so nothing is drawn after the count.
    OptionWithInteraction(
        modifier = modifier,
        source = source,
        enabled = enabled,
        count = count,
        subtitle = subtitle,
        label = label,
        onClick = onClick,
        leadingContent = leadingContent,
        content = content,
        trailingContent = {}
    )
}

@Composable
private fun SelectableOptionWithInteraction(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    enabled: Boolean = true,
    subtitle: AnnotatedString? = null,
    count: Int? = null,
    content: @Composable () -> Unit = { StyledTextOption(text = title, enabled = enabled) },
    label: AnnotatedString? = null,
    selected: Boolean,
    selectionChange: (Boolean) -> Unit
) {
    // Remembered once per composition and given both to the Checkbox and to the row's clickable.
    // Presses on the row are therefore reported through the same source the checkbox observes.
    val interactionSource = remember { MutableInteractionSource() }

    OptionItem(
        modifier = modifier,
        title = title,
        enabled = enabled,
        subtitle = subtitle,
        label = label,
        selected = selected,
        count = count,
        content = content,
        selectionChange = selectionChange,
        leadingContent = {
            CompositionLocalProvider {
                // onCheckedChange passes the checkbox's new value straight to selectionChange.
                // This is the same value a row click computes as !selected, so both paths agree.
                Checkbox(
                    checked = selected,
                    onCheckedChange = selectionChange,
                    modifier = Modifier.padding(end = 7.dp),
                    enabled = enabled,
                    interactionSource = interactionSource,
                    colors = CheckboxDefaults.colors(
                        checkedColor = DesignSystemColors.primary
                    )
                )
            }
        },
        source = interactionSource
    )
}

@Composable
private fun TextOption(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean
) {
    // Converts the string to an AnnotatedString and hands rendering to StyledTextOption, so both
    // text variants share one style and one disabled alpha.
    StyledTextOption(modifier, text.toAnnotatedString(), enabled)
}

@Composable
private fun StyledTextOption(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    enabled: Boolean
) {
    // Keeps the surrounding content color but changes its alpha: fully opaque when enabled,
    // otherwise ContentAlpha.disabled.
    Text(
        text = text,
        modifier = modifier,
        color = LocalContentColor.current.copy(alpha = if (enabled) 1f else ContentAlpha.disabled),
        style = DesignSystemTheme.typography.body
    )
}

/**
 * A scaffold for an option.
 *
 * @param modifier The [Modifier] to be applied to this option.
 * @param source the [MutableInteractionSource] used for clicks on this option.
 * @param enabled Whether or not this option is enabled.
 * @param count An optional parameter for how many results are related to this option
 * @param subtitle Optional text shown after the content while the option is enabled.
 * @param label Optional text shown below the option.
 * @param onClick callback for clicking on the enabled option.
 * @param leadingContent the leading content of the option, e.g. a checkbox.
 * @param content the main content of the option - usually this is a [Text].
 * @param trailingContent the trailing content of the option.
 */
@Composable
private fun OptionWithInteraction(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean,
    count: Int? = null,
    subtitle: AnnotatedString? = null,
    label: AnnotatedString? = null,
    onClick: () -> Unit,
    leadingContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    // The whole column is the click target and is at least ButtonDefaults.MinHeight tall. When
    // enabled is false the clickable is turned off, so onClick never fires; the checkbox is
    // disabled as well.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = ButtonDefaults.MinHeight).clickable(
                interactionSource = source,
                // clicks show no visual indication
                indication = null,
                enabled = enabled,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingContent()

            // Without a count, the content takes all remaining width, which pushes the subtitle to
            // the row's end. With a count, the content wraps its own width, so the subtitle and
            // count sit directly after it.
            Row(
                modifier = if (count == null) Modifier.weight(1f) else Modifier
            ) {
                content()
            }

            // A subtitle is shown only while the option is enabled; when disabled it is dropped
            // even if one is supplied.
            if (enabled && subtitle != null) {
                Spacer(modifier = Modifier.width(7.dp))
                Text(
                    text = subtitle,
                    color = LocalContentColor.current.copy(alpha = 0.6f),
                    style = DesignSystemTheme.typography.caption
                )
            }
            // Any non-null count is shown, zero included. For example, count = 12 renders "(12)"
            // and count = 0 renders "(0)".
            if (count != null) {
                Spacer(modifier = Modifier.width(7.dp))
                Text(
                    text = "($count)",
                    color = LocalContentColor.current.copy(alpha = 0.6f)
                )
            }
            trailingContent()
        }

        // The label goes below the whole row and, unlike the subtitle, is shown whether or not the
        // option is enabled.
        if (label != null) {
            Text(
                text = label,
                style = DesignSystemTheme.typography.caption
            )
        }
    }
}
