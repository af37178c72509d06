/*
 * Renders a loading version of a location search form field: a full-width FormField with the
 * shimmer switched on, a faded and slightly shrunk location pin icon, fixed "Loading" text and no
 * supporting text.
 */
package com.lorrerio.v2.flights.searchform.fields

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.lorrerio.v2.uicore.input.searchform.fields.FormField
import com.lorrerio.v2.uicoreandroid.placeholderShimmer

/**
 * The shimmer flag is passed as a constant true, so this field always shimmers; the icon is dimmed
 * by alpha 0.2 and drawn at 0.8 scale.
 */
@Composable
fun FieldPlaceholder() =
    FormField(
        modifier = Modifier
            .fillMaxWidth()
            .placeholderShimmer(true),
        leadingIcon = {
            Image(
                modifier = Modifier.scale(0.8f),
                imageVector = Icons.Outlined.LocationOn,
                contentDescription = "Loading",
                alpha = 0.2f
            )
        },
        value = "Loading",
        label = "Loading",
        supportingText = null
    )
