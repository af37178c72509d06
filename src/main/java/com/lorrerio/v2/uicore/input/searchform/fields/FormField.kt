/*
 * Shows one or more values as display text in a single-line outlined text field with a label, a
 * leading icon, an optional trailing icon and optional supporting text. Both public composables
 * only adapt their arguments and forward to the private renderer. Any non-null supporting text
 * puts the field into error state. The renderer joins the values into one styled string, so the
 * first value reads as the main one and the rest look secondary. The text is never edited: the
 * field always shows what the caller passes in.
 */
package com.lorrerio.v2.uicore.input.searchform.fields

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrerio.v2.uicore.theme.textFieldColors

/**
 * A null value becomes an empty list through listOfNotNull, so the field renders empty rather than
 * showing "null". Any non-null supportingText, even an empty one, turns on error state.
 */
@Composable
fun FormField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
    label: String,
    value: String?,
    supportingText: String? = null,
) = renderFormField(
    modifier = modifier,
    enabled = enabled,
    readOnly = readOnly,
    isError = supportingText != null,
    supportingText = supportingText ?: "",
    colors = colors,
    interactionSource = interactionSource,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    label = label,
    values = listOfNotNull(value),
)

/**
 * Order matters: the first value is drawn at normal style and every later one is dimmed and
 * shrunk.
 */
@Composable
fun FormFieldWithValues(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
    label: String,
    values: List<String>,
    supportingText: String? = null,
) = renderFormField(
    modifier = modifier,
    enabled = enabled,
    readOnly = readOnly,
    isError = supportingText != null,
    supportingText = supportingText ?: "",
    colors = colors,
    interactionSource = interactionSource,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    label = label,
    values = values,
)

@Composable
private fun renderFormField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    supportingText: String = "",
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
    label: String,
    values: List<String>,
) {
    // For example, values ["Paris", "Lyon", "Nice"] give plain "Paris" followed by "   Lyon" and "
    // Nice". Those two are in 10sp text at 20% alpha of onSurface, each prefixed by three spaces
    // to separate them.
    val fieldValue = buildAnnotatedString {
        when (values.size) {
            0 -> {}
            1 -> append(values[0])
            else -> {
                // The size is at least 2 in this branch, so firstOrNull never returns null here.
                values.firstOrNull()?.let { firstValue ->
                    append(firstValue)
                    values.drop(1).forEach { value ->
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
                                fontSize = 10.sp,
                            )
                        ) {
                            append("   $value")
                        }
                    }
                }
            }
        }
    }.let { TextFieldValue(it) }

    // animateContentSize animates the height change when the supporting-text row appears or
    // disappears.
    Box(
        modifier = modifier.animateContentSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            // onValueChange discards every edit, so the displayed text stays the string built from
            // values on each recomposition.
            OutlinedTextField(
                value = fieldValue,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly,
                label = { Text(label) },
                leadingIcon = leadingIcon,
                // While an error is shown, an error icon replaces the trailing icon
                trailingIcon = if (isError) {
                    { Icon(Icons.Outlined.Error, null) }
                } else {
                    trailingIcon
                },
                isError = isError,
                singleLine = true,
                interactionSource = interactionSource,
                colors = textFieldColors(),
            )

            // Blank supporting text shows no row even though the error state and error icon stay
            // on when the caller passed a non-null string.
            if (supportingText.isNotBlank()) {
                Row(
                    modifier = Modifier.heightIn(min = 16.dp),
                ) {
                    // The colour comes from the caller's colors through labelColor with the shared
                    // interactionSource. It therefore follows the same enabled, error and focus
                    // state as the field's label.
                    Text(
                        text = supportingText,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 16.dp, end = 12.dp),
                        color = colors.labelColor(enabled, isError, interactionSource).value,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
